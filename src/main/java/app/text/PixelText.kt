/*
 * Gives the Kotlin screens a callable PixelText. Invoking the object draws through
 * PixelComposables.title, and body goes to PixelComposables.caption. Every argument, including an
 * Unspecified textAlign, is handed on unchanged.
 */
package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.PixelComposables

/** Pixel text: called as it is, a title line of [PixelComposables]; [body], its body text. */
object PixelText {
    /**
     * The operator invoke lets callers write PixelText(text, color, size) as if the object were a
     * function.
     */
    @Composable
    operator fun invoke(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
        PixelComposables.title(text, color, fontSize, modifier, textAlign)

    @Composable
    fun body(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
        PixelComposables.caption(text, color, fontSize, modifier, textAlign)
}
