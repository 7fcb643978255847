// androidx.compose.ui.graphics.PathEffect.Companion
package U

import androidx.compose.ui.graphics.PathEffect

object E_2 {
    @JvmStatic
    fun a(intervals: FloatArray) = PathEffect.dashPathEffect(intervals)
}
