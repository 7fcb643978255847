// androidx.compose.foundation.layout.RowMeasurePolicy
package q

import androidx.compose.ui.layout.MeasurePolicy

data class c0_2(private val policy: MeasurePolicy) : MeasurePolicy by policy
