// Members of androidx.compose.ui.text that Java can't call by their own names: a FontWeight, FontStyle,
// Offset or Color parameter gives their JVM names a hash suffix. Each hands on to the member it is
// named after.
@file:JvmName("KotlinText")

package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.drawText

/** The font of the resource [resId], with the default weight, style and loading strategy. */
fun Font(resId: Int) = androidx.compose.ui.text.font.Font(resId)

/** Draws [text], measured by [textMeasurer] in [style], with its top left corner at [topLeft]. */
@JvmName("drawText")
fun drawText(scope: DrawScope, textMeasurer: s0.H_2, text: String, topLeft: Offset, style: s0.J_2) =
    scope.drawText(textMeasurer.real, text, topLeft, style.real)

/**
 * Draws a laid-out text with its top left corner at [topLeft]. [defaults] holds the Kotlin default
 * bits: 2 leaves the color, 8 the alpha at its default.
 */
@JvmName("drawText")
fun drawText(scope: DrawScope, textLayoutResult: s0.F_2, color: Color, topLeft: Offset, alpha: Float, defaults: Int) =
    when {
        defaults and 10 == 10 -> scope.drawText(textLayoutResult.real, topLeft = topLeft)
        defaults and 2 != 0 -> scope.drawText(textLayoutResult.real, topLeft = topLeft, alpha = alpha)
        else -> scope.drawText(textLayoutResult.real, color, topLeft, alpha)
    }
