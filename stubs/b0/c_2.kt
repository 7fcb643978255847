// androidx.compose.ui.geometry.OffsetKt, SizeKt, androidx.compose.ui.draw.ScaleKt, kotlin.ranges.RangesKt and the project's formula and body text (merged holder)
package b0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.quiz.PixelComposables
import formula.FormulaText
import formula.FormulaTokens

object c_2 {
    @JvmStatic
    fun t(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun u(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)

    @JvmStatic
    fun w(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    fun x(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    @Composable
    @JvmName("f")
    fun f(text: String, fontSize: TextUnit, color: Color) = FormulaText(text, fontSize, color)

    @JvmStatic
    @Composable
    @JvmName("g")
    fun g(tokens: List<*>, fontSize: TextUnit, color: Color) = FormulaTokens(tokens, fontSize, color)

    // The body text; its flag is left at its default (false) by every caller.
    @JvmStatic
    fun i(text: String, color: Long, fontSize: Long, modifier: Modifier?, flag: Boolean, composer: Composer, changed: Int, defaults: Int) =
        PixelComposables.caption(text, color, fontSize, modifier, 0, composer, changed, defaults)
}
