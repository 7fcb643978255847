/*
 * Bridges the Kotlin screens to the Java widgets of app.quiz.PixelComposables. Each call unpacks
 * Compose value classes into raw numbers (Color.value as a Long, TextUnit.packedValue, Dp.value)
 * and passes the current composer and the defaults bits itself. The suppression lets the file
 * reach Compose runtime internals such as composableLambdaInstance. Only the core widgets and
 * Modifier.pixelBorder convert arguments. Everything after them, and the top-level functions, only
 * rename or reorder arguments and forward to a core widget, so a change to the Java signatures
 * touches only those.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified

/**
 * The pixel widgets of [app.quiz.PixelComposables] for the Kotlin screens. Each hands on to the
 * Java widget with the composer, 0 for changed, and a defaults bit for each argument left
 * Unspecified, so the Java widget picks its own default there.
 */
object PixelComposables {
    /**
     * A getter, so the font is read from app.quiz.PixelComposables on each access rather than
     * copied at initialisation.
     */
    val pixelFont: FontFamily get() = app.quiz.PixelComposables.pixelFont

    /** A line of text in the pixel font. */
    @Composable
    fun title(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
        app.quiz.PixelComposables.title(text, color.value.toLong(), fontSize.packedValue, modifier, textAlign.value,
            currentComposer, 0, if (textAlign == TextAlign.Unspecified) 0x10 else 0)

    /** Body text in the bold pixel font. */
    @Composable
    fun caption(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
        app.quiz.PixelComposables.caption(text, color.value.toLong(), fontSize.packedValue, modifier, textAlign.value,
            currentComposer, 0, if (textAlign == TextAlign.Unspecified) 0x10 else 0)

    /**
     * Each defaults bit is 1 shl the argument's position. textColor is the fourth argument (8) and
     * fontSize the sixth (0x20), so leaving both unspecified sends 0x28. title's 0x10 likewise
     * marks textAlign, its fifth argument. pixelIconBox uses 4 and 8 for backgroundColor and
     * padding. progressBar always sends 8 with a 0 fourth argument, so that argument takes the
     * Java default. onClick is wrapped in a new lambda.
     */
    @Composable
    fun pixelButton(
        text: String,
        modifier: Modifier = Modifier,
        color: Color,
        textColor: Color = Color.Unspecified,
        enabled: Boolean = true,
        fontSize: TextUnit = TextUnit.Unspecified,
        onClick: () -> Unit,
    ) = app.quiz.PixelComposables.pixelButton(text, modifier, color.value.toLong(), textColor.value.toLong(), enabled,
        fontSize.packedValue, { onClick() }, currentComposer, 0,
        (if (textColor.isUnspecified) 8 else 0) or (if (fontSize.isUnspecified) 0x20 else 0))

    /** A framed column holding [content]. */
    @Composable
    fun pixelIconBox(
        modifier: Modifier = Modifier,
        color: Color,
        backgroundColor: Color = Color.Unspecified,
        padding: Dp = Dp.Unspecified,
        content: @Composable ColumnScope.() -> Unit,
    ) = app.quiz.PixelComposables.pixelIconBox(modifier, color.value.toLong(), backgroundColor.value.toLong(), padding.value,
        composableLambdaInstance(2129064276, true) { s: ColumnScope, c: Composer, ch: Int -> (content as ComposableLambda).invoke(s, c, ch) }, currentComposer, 0,
        (if (backgroundColor.isUnspecified) 4 else 0) or (if (padding.isUnspecified) 8 else 0))

    /** A sprite: one cell of [cellSize] per character of [rows], coloured through [palette]. */
    @Composable
    fun colorTable(rows: List<String>, palette: Map<Char, Color>, modifier: Modifier?, cellSize: Dp) =
        app.quiz.PixelComposables.colorTable(rows, palette, modifier, cellSize.value,
            currentComposer, 0)

    /** A segmented bar filled to [value] out of [maxValue]. */
    @Composable
    fun progressBar(value: Int, maxValue: Int, modifier: Modifier) =
        app.quiz.PixelComposables.progressBar(value, maxValue, modifier, 0, currentComposer, 0, 8)

    /** The pixel frame drawn behind the content, 3 thick unless [thickness] says otherwise. */
    fun Modifier.pixelBorder(borderColor: Color, fillColor: Color, thickness: Dp = Dp.Unspecified, highlight: Boolean = false) =
        app.quiz.PixelComposables.pixelBorderWithDefaults(this, borderColor.value.toLong(), fillColor.value.toLong(), thickness.value,
            highlight, if (thickness.isUnspecified) 4 else 0)

    // The same widgets under the other names and parameters that the Kotlin screens call them by
    @Composable
    fun body(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
        caption(text, color, fontSize, modifier, textAlign)

    /**
     * body and bodyText behave the same as the three-argument caption: pixel-font body text with
     * no click.
     */
    @Composable
    fun bodyText(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
        caption(text, color, fontSize, modifier, textAlign)

    /** A caption with a click is a button. */
    @Composable
    fun caption(text: String, modifier: Modifier = Modifier, color: Color, enabled: Boolean = true, onClick: () -> Unit) =
        pixelButton(text, modifier, color, enabled = enabled, onClick = onClick)

    /**
     * Same as the main pixelButton, with textColor and fontSize left to the Java defaults; only
     * the lambda's parameter name differs.
     */
    @Composable
    fun pixelButton(text: String, modifier: Modifier = Modifier, color: Color, enabled: Boolean = true, click: () -> Unit) =
        pixelButton(text, modifier, color, enabled = enabled, onClick = click)

    /**
     * glow is handed on as enabled and accent as the button colour; no other glow effect is
     * applied here.
     */
    @Composable
    fun pixelButton(text: String, modifier: Modifier = Modifier, glow: Boolean, accent: Color, onClick: () -> Unit) =
        pixelButton(text, modifier, accent, enabled = glow, onClick = onClick)

    /**
     * Forwards unchanged to pixelIconBox, so its defaults bits apply.
     */
    @Composable
    fun panel(
        modifier: Modifier = Modifier,
        color: Color,
        backgroundColor: Color = Color.Unspecified,
        padding: Dp = Dp.Unspecified,
        content: @Composable ColumnScope.() -> Unit,
    ) = pixelIconBox(modifier, color, backgroundColor, padding, content)

    /**
     * Int and Float cell sizes become dp; for example, 4 gives 4.dp per character cell.
     */
    @Composable
    fun colorTable(rows: List<String>, palette: Map<Char, Color>, modifier: Modifier?, cellSize: Int) =
        colorTable(rows, palette, modifier, cellSize.dp)

    @Composable
    fun colorTable(rows: List<String>, palette: Map<Char, Color>, modifier: Modifier?, cellSize: Float) =
        colorTable(rows, palette, modifier, cellSize.dp)

    /**
     * sprite is colorTable under another name, taking an Int cell size.
     */
    @Composable
    fun sprite(rows: List<String>, palette: Map<Char, Color>, modifier: Modifier?, cellSize: Int) =
        colorTable(rows, palette, modifier, cellSize.dp)

    /**
     * The non-extension forms take the modifier as their first argument and call the
     * Modifier.pixelBorder extension. pixelBorder and pixelBox leave thickness unspecified and
     * highlight false.
     */
    fun pixelBorder(modifier: Modifier, borderColor: Color, fillColor: Color) = modifier.pixelBorder(borderColor, fillColor)

    fun pixelBox(modifier: Modifier, borderColor: Color, fillColor: Color) = modifier.pixelBorder(borderColor, fillColor)

    /**
     * Passes thickness and highlight through; an unspecified thickness still sets bit 4 for the
     * Java default.
     */
    fun pixelFrame(modifier: Modifier, borderColor: Color, fillColor: Color, thickness: Dp, highlight: Boolean) =
        modifier.pixelBorder(borderColor, fillColor, thickness, highlight)

    /**
     * An Int thickness becomes dp (2 gives 2.dp), so this form never sends the defaults bit.
     */
    fun frame(modifier: Modifier, borderColor: Color, fillColor: Color, thickness: Int) = modifier.pixelBorder(borderColor, fillColor, thickness.dp)

    /**
     * A Kotlin extension with the same name as the Java method it ends up calling; thickness is
     * left unspecified and highlight false.
     */
    fun Modifier.pixelBorderWithDefaults(borderColor: Color, bgColor: Color) = pixelBorder(borderColor, bgColor)
}

// The same widgets under the names that the Kotlin screens import from app.ui
@Composable
fun pixelLabel(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
    PixelComposables.title(text, color, fontSize, modifier, textAlign)

/**
 * StrongText and pixelLabel both draw a title line, while BodyText draws caption text.
 */
@Composable
fun StrongText(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
    PixelComposables.title(text, color, fontSize, modifier, textAlign)

@Composable
fun BodyText(text: String, color: Color, fontSize: TextUnit, modifier: Modifier = Modifier, textAlign: TextAlign = TextAlign.Unspecified) =
    PixelComposables.caption(text, color, fontSize, modifier, textAlign)

/**
 * A button with enabled true and the Java defaults for text colour and font size.
 */
@Composable
fun showBtn(text: String, modifier: Modifier = Modifier, color: Color, onClick: () -> Unit) =
    PixelComposables.pixelButton(text, modifier, color, onClick = onClick)

/**
 * Always passes the cell size converted to dp; modifier may be null and goes through as given.
 */
@Composable
fun PixelArt(rows: List<String>, palette: Map<Char, Color>, modifier: Modifier?, cellSize: Int) =
    PixelComposables.colorTable(rows, palette, modifier, cellSize.dp)

/**
 * Uses the default Modifier and leaves backgroundColor and padding unspecified, so both Java
 * defaults apply (bits 4 and 8).
 */
@Composable
fun PixelCard(color: Color, content: @Composable ColumnScope.() -> Unit) = PixelComposables.pixelIconBox(color = color, content = content)
