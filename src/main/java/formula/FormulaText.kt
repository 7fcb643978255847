/*
 * Draws formula markup as nested Compose rows. FormulaText parses the string once with
 * ExpressionParser into a token list. FormulaTokens then lays each token out in a row, calling
 * itself for every nested part. Sizes shrink by multiplying, so a fraction inside a fraction draws
 * at 0.49 of the base size.
 */
package formula

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.quiz.ExpressionParser
import app.quiz.Fraction
import app.quiz.Limit
import app.quiz.Vector
import app.quiz.PixelComposables
import app.quiz.SquareRoot
import app.quiz.Subscript
import app.quiz.Superscript
import app.quiz.TextValue
import app.quiz.ColumnVector

/** Formula markup (\frac, \sqrt, \vec, \col, \lim, ^, _) drawn in the pixel font. */
@Composable
@JvmName("FormulaText")
fun FormulaText(text: String, fontSize: TextUnit, color: Color) =
    FormulaTokens(ExpressionParser(text, 1).parseTokens(false), fontSize, color)

/**
 * Parsed formula tokens in a row. What sits in a fraction, a power, an index, a column or under a
 * limit is drawn at 0.7 of the size.
 */
@Composable
@JvmName("FormulaTokens")
fun FormulaTokens(tokens: List<*>, fontSize: TextUnit, color: Color) {
    // For 20.sp text, nested parts draw at 14.sp and a power or index moves 7.dp; the sp number is
    // reused as a dp offset.
    val small = fontSize * 0.7f
    // offset moves a power or index without changing its layout size, so it does not push
    // neighbouring tokens aside.
    val shift = (fontSize.value * 0.35f).dp
    Row(verticalAlignment = Alignment.CenterVertically) {
        for (token in tokens) {
            // There is no else branch: a token of any other type draws nothing and takes no space.
            when (token) {
                is TextValue -> Text(token.text, color = color, fontSize = fontSize, fontFamily = PixelComposables.pixelFont)
                is Fraction -> Column(Modifier.width(IntrinsicSize.Max), horizontalAlignment = Alignment.CenterHorizontally) {
                    FormulaTokens(token.numerator, small, color)
                    // A 2dp bar with 2dp of space above and below it.
                    Box(Modifier.fillMaxWidth().padding(vertical = 2.dp).height(2.dp).background(color))
                    FormulaTokens(token.denominator, small, color)
                }
                is SquareRoot -> Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("√", color = color, fontSize = fontSize, fontFamily = PixelComposables.pixelFont)
                    // The line is drawn along the box's top edge, at y = 0, across its full width.
                    // The 3dp top padding keeps the radicand clear of it, and the radicand keeps
                    // the full font size.
                    Box(Modifier.drawBehind { drawLine(color, Offset.Zero, Offset(size.width, 0f), 2.dp.toPx()) }.padding(top = 3.dp)) {
                        FormulaTokens(token.radicand, fontSize, color)
                    }
                }
                is Superscript -> Box(Modifier.offset(y = -shift)) { FormulaTokens(token.content, small, color) }
                is Subscript -> Box(Modifier.offset(y = shift)) { FormulaTokens(token.content, small, color) }
                is Vector -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The arrow sits above the content at the smaller size, while the content
                    // keeps the full size.
                    Text("→", color = color, fontSize = small, fontFamily = PixelComposables.pixelFont)
                    FormulaTokens(token.content, fontSize, color)
                }
                is ColumnVector -> Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("(", color = color, fontSize = fontSize, fontFamily = PixelComposables.pixelFont)
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The two entries stack at the smaller size between full-size parentheses.
                        FormulaTokens(token.first, small, color)
                        FormulaTokens(token.second, small, color)
                    }
                    Text(")", color = color, fontSize = fontSize, fontFamily = PixelComposables.pixelFont)
                }
                is Limit -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // lim is drawn at full size, with what sits under it at the smaller size.
                    Text("lim", color = color, fontSize = fontSize, fontFamily = PixelComposables.pixelFont)
                    FormulaTokens(token.subscript, small, color)
                }
            }
        }
    }
}
