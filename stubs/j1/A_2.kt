// androidx.compose.ui.text.font.FontKt and kotlin.io.TextStreamsKt (members merged into one holder)
package j1

import androidx.compose.ui.text.font.Font
import java.io.Reader

object A_2 {
    @JvmStatic
    fun a(resId: Int): Font = Font(resId)

    @JvmStatic
    fun o(reader: Reader): String = reader.readText()
}
