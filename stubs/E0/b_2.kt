// androidx.compose.ui.unit.Density
package E0

import androidx.compose.ui.unit.Density

interface b_2 : Density {
    /** Density.toDp(Int), read as the Dp's value. */
    fun d0(px: Int): Float = px.toDp().value
}
