// androidx.compose.foundation.CanvasKt and androidx.compose.ui.text.TextPainterKt (members merged into one holder)
package j1

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText

object l_2 {
    // The code's drawers cast their receiver to the DrawScope wrapper W.d_2.
    @JvmStatic
    @Composable
    fun a(modifier: Modifier, onDraw: (Any?) -> Any?) = Canvas(modifier) { onDraw(W.d_2(this)) }

    @JvmStatic
    @JvmName("y")
    fun y(scope: DrawScope, textMeasurer: TextMeasurer, text: String, topLeft: Offset, style: TextStyle) =
        scope.drawText(textMeasurer, text, topLeft, style)

    // The mask marks the arguments left at their defaults: 2 the color, 8 the alpha.
    @JvmStatic
    @JvmName("z")
    fun z(scope: DrawScope, textLayoutResult: TextLayoutResult, color: Color, topLeft: Offset, alpha: Float, mask: Int) =
        when {
            mask and 10 == 10 -> scope.drawText(textLayoutResult, topLeft = topLeft)
            mask and 2 != 0 -> scope.drawText(textLayoutResult, topLeft = topLeft, alpha = alpha)
            else -> scope.drawText(textLayoutResult, color, topLeft, alpha)
        }
}
