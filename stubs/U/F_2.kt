// androidx.compose.ui.graphics.ColorKt and androidx.compose.ui.graphics.AndroidPath_androidKt
package U

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath

object F_2 {
    @JvmStatic
    fun c(color: Long) = Color(color).value.toLong()

    @JvmStatic
    fun e() = h_2(Path().asAndroidPath())
}
