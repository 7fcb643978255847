/*
 * Each function passes its arguments straight on, except that Float sizes become Dp and pixelText
 * maps to title.
 */
package app.quiz

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// The pixel widgets of app.ui.PixelComposables under the names that the Kotlin screens import from app.quiz

@Composable
fun pixelText(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
    app.ui.PixelComposables.title(text, color, fontSize, modifier, textAlign)

@Composable
fun caption(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
    app.ui.PixelComposables.caption(text, color, fontSize, modifier, textAlign)

/**
 * Only text, modifier, background and onClick reach pixelButton. Passing onClick by name leaves
 * any parameters declared between background and onClick at their own defaults.
 */
@Composable
fun pixelButton(text: String, modifier: Modifier = Modifier, background: Color, onClick: () -> Unit) =
    app.ui.PixelComposables.pixelButton(text, modifier, background, onClick = onClick)

/**
 * cellSize is read as dp, so 8f reaches colorTable as 8.dp. A null modifier is passed on as null.
 */
@Composable
fun pixelSprite(rows: List<String>, palette: Map<Char, Color>, modifier: Modifier?, cellSize: Float) =
    app.ui.PixelComposables.colorTable(rows, palette, modifier, cellSize.dp)

fun Modifier.pixelBorder(borderColor: Color, fillColor: Color, thickness: Dp = Dp.Unspecified, highlight: Boolean = false) =
    with(app.ui.PixelComposables) { pixelBorder(borderColor, fillColor, thickness, highlight) }

/**
 * The Float overload converts thickness with .dp and calls the Dp overload above, so both take one
 * path.
 */
fun Modifier.pixelBorder(borderColor: Color, fillColor: Color, thickness: Float, highlight: Boolean = false) =
    pixelBorder(borderColor, fillColor, thickness.dp, highlight)
