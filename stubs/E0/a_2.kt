// androidx.compose.ui.unit.Constraints
package E0

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic
    @JvmName("d")
    fun d(constraints: Constraints): Boolean = constraints.hasBoundedWidth

    @JvmStatic
    @JvmName("h")
    fun h(constraints: Constraints): Int = constraints.maxWidth
}
