// androidx.compose.foundation.layout.ColumnMeasurePolicy
package q

import androidx.compose.ui.layout.MeasurePolicy

data class w_2(private val policy: MeasurePolicy) : MeasurePolicy by policy
