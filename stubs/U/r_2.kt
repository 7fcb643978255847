// androidx.compose.ui.graphics.Color
package U

import androidx.compose.ui.graphics.Color

class r_2(@JvmField val a_3: Long) {
    companion object {
        @JvmField val c = Color.White.value.toLong()

        @JvmStatic
        fun a(value: Long) = r_2(value)

        @JvmStatic
        fun b(value: Long, alpha: Float) = Color(value.toULong()).copy(alpha = alpha).value.toLong()
    }
}
