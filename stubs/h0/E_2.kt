// androidx.compose.ui.layout.MeasurePolicy
package h0

import androidx.compose.ui.layout.MeasurePolicy

data class E_2(private val policy: MeasurePolicy) : MeasurePolicy by policy
