package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.PixelComposables

// The pixel widgets of app.ui.PixelComposables under the names that the Kotlin screens import from ui

@Composable
fun HeadingText(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
    PixelComposables.title(text, color, fontSize, modifier, textAlign)

@Composable
fun PixelSprite(rows: List<String>, palette: Map<Char, Color>, modifier: Modifier?, cellSize: Dp) =
    PixelComposables.colorTable(rows, palette, modifier, cellSize)

@Composable
fun ProgressBar(value: Int, maxValue: Int, modifier: Modifier) = PixelComposables.progressBar(value, maxValue, modifier)

/** The sprites of app.ui.Sprites under the names that the Kotlin screens import from ui. */
object Sprites {
    val PROFILE_SPRITE = app.ui.Sprites.PROFILE_SPRITE
    val SPRITE_COLORS = app.ui.Sprites.SPRITE_COLORS
    val STREAK_SPRITE = app.ui.Sprites.STREAK_SPRITE
}
