// Members of androidx.compose.ui.text that Java can't call by their own names: a FontWeight, FontStyle,
// Offset or Color parameter gives their JVM names a hash suffix. Each hands on to the member it is
// named after.
@file:JvmName("KotlinText")

package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText

/** The font of the resource [resId], with the default weight, style and loading strategy. */
fun Font(resId: Int) = androidx.compose.ui.text.font.Font(resId)

/** Draws [text], measured by [textMeasurer] in [style], with its top left corner at [topLeft]. */
@JvmName("drawText")
fun drawText(scope: DrawScope, textMeasurer: TextMeasurer, text: String, topLeft: Offset, style: TextStyle) =
    scope.drawText(textMeasurer, text, topLeft, style)

/**
 * Draws a laid-out text with its top left corner at [topLeft]. [defaults] holds the Kotlin default
 * bits: 2 leaves the color, 8 the alpha at its default.
 */
@JvmName("drawText")
fun drawText(scope: DrawScope, textLayoutResult: TextLayoutResult, color: Color, topLeft: Offset, alpha: Float, defaults: Int) =
    when {
        defaults and 10 == 10 -> scope.drawText(textLayoutResult, topLeft = topLeft)
        defaults and 2 != 0 -> scope.drawText(textLayoutResult, topLeft = topLeft, alpha = alpha)
        else -> scope.drawText(textLayoutResult, color, topLeft, alpha)
    }
