// androidx.compose.ui.unit.TextUnit
package E0

import androidx.compose.ui.unit.TextUnit

object l_2 {
    // getValue-impl
    @JvmStatic
    @JvmName("c")
    fun c(unit: TextUnit): Float = unit.value
}
