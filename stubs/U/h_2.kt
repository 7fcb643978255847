// androidx.compose.ui.graphics.AndroidPath
package U

import androidx.compose.ui.graphics.asComposePath

class h_2(@JvmField val a: android.graphics.Path) {
    fun b(x: Float, y: Float) = a.asComposePath().lineTo(x, y)
}
