// Members of ui-text and material3 that Java cannot call by name: their Color, TextUnit, TextAlign,
// FontWeight, FontStyle and Offset parameters and IntSize results give them mangled JVM names, and
// TextAlign's constructor is internal. Each hands on to the member it is named after.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("Texts")

package app.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

/** TextStyle(color, fontSize, fontFamily), everything else at its default. */
@JvmName("TextStyle")
fun TextStyle(color: Color, fontSize: TextUnit, fontFamily: FontFamily?): TextStyle =
    androidx.compose.ui.text.TextStyle(color = color, fontSize = fontSize, fontFamily = fontFamily)

/**
 * TextStyle.copy; `defaults` is the mask of the arguments left at their defaults (the style's own
 * values), as Java passes it to a Kotlin function with default arguments: 1 color, 2 fontSize, 4
 * fontWeight, 8 fontStyle. The later arguments are always left at theirs.
 */
@JvmName("copy")
fun copy(style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, defaults: Int): TextStyle =
    style.copy(
        color = if (defaults and 1 != 0) style.color else color,
        fontSize = if (defaults and 2 != 0) style.fontSize else fontSize,
        fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight,
        fontStyle = if (defaults and 8 != 0) style.fontStyle else fontStyle,
    )

/** TextMeasurer.measure(text, style), with its other arguments at their defaults. */
@JvmName("measure")
fun measure(measurer: TextMeasurer, text: String, style: TextStyle): TextLayoutResult = measurer.measure(text, style)

/** TextLayoutResult.size. */
@JvmName("getSize")
fun getSize(result: TextLayoutResult): IntSize = result.size

/** TextAlign.box-impl: the alignment of the given value as a TextAlign object. */
@JvmName("boxTextAlign")
fun boxTextAlign(value: Int): TextAlign? = TextAlign(value)

/** The material3 Text of a String, with the parameters and defaults of the real one. */
@Composable
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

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
