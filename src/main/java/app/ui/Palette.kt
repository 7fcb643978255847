/*
 * Turns each colour that app.quiz.Palette stores as a Long into a Compose Color once, when the
 * object is first used. It then exposes the same Color values again under lower-case, upper-case
 * and capitalised aliases. Only the base values call color(), so every alias follows its base.
 */
package app.ui

import androidx.compose.ui.graphics.Color

/**
 * The colours of [app.quiz.Palette] as Compose colours for the Kotlin screens, under every name
 * that they give them. The values are defined once, in app.quiz.Palette.
 */
object Palette {
    /**
     * Each base value is converted once, at object initialisation, not on every read.
     */
    val navy = color(app.quiz.Palette.navy)
    val blue = color(app.quiz.Palette.blue)
    val darkBlue = color(app.quiz.Palette.darkBlue)
    val cyan = color(app.quiz.Palette.cyan)
    val magenta = color(app.quiz.Palette.magenta)
    val yellow = color(app.quiz.Palette.yellow)
    val green = color(app.quiz.Palette.green)
    val red = color(app.quiz.Palette.red)
    val orange = color(app.quiz.Palette.orange)
    val white = color(app.quiz.Palette.white)
    val purple = color(app.quiz.Palette.purple)
    val black = color(app.quiz.Palette.black)
    val slate = color(app.quiz.Palette.slate)

    val background = color(app.quiz.Palette.background)
    val surface = color(app.quiz.Palette.surface)
    val shadow = color(app.quiz.Palette.shadow)
    val ink = color(app.quiz.Palette.ink)
    val text = color(app.quiz.Palette.text)
    val textMuted = color(app.quiz.Palette.textMuted)
    val muted = color(app.quiz.Palette.muted)
    val brown = color(app.quiz.Palette.brown)
    val primary = color(app.quiz.Palette.primary)
    val accent = color(app.quiz.Palette.accent)
    val highlight = color(app.quiz.Palette.highlight)
    val action = color(app.quiz.Palette.action)
    val success = color(app.quiz.Palette.success)
    val danger = color(app.quiz.Palette.danger)
    val alert = color(app.quiz.Palette.alert)
    val warning = color(app.quiz.Palette.warning)

    /**
     * Converts on each call. Which names are known, and what an unknown one gives, is decided by
     * app.quiz.Palette.colorByName.
     */
    fun colorByName(name: String) = color(app.quiz.Palette.colorByName(name))

    // Other spellings of the same colours
    val dark = navy
    val divider = darkBlue
    val gray = purple
    val grey = purple
    val lightBlue = cyan

    /**
     * Upper-case aliases do not always share their base's name: GOLD is orange, GOLD_BRIGHT is
     * yellow, IRON is background and PARCH is text.
     */
    val YELLOW = yellow
    val PURPLE = purple
    val BLUE = blue
    val BLACK = black
    val RED = red
    val WHITE = white
    val MAGENTA = magenta
    val GREEN = green
    val LIGHT = lightBlue
    val MUTED = muted
    val GOLD = orange
    val GOLD_BRIGHT = yellow
    val ACCENT = accent
    val IRON = background
    val PANEL = surface
    val PARCH = text
    val PARCH_DARK = textMuted
    val SHADOW = shadow
    val STONE = divider
    val STREAK = orange

    // Capitalised spellings (a getter whose name would clash with the lower-case one's is renamed)
    val Bg = background
    /**
     * Surface and surface would both compile to getSurface on the JVM. Java callers reach this one
     * as getSurfaceColour, while Kotlin still writes Palette.Surface.
     */
    @get:JvmName("getSurfaceColour") val Surface = surface
    @get:JvmName("getTextColour") val Text = text
    val TextMute = textMuted
    val TextSub = textMuted
    @get:JvmName("getAccentColour") val Accent = accent
    val Card = accent
    @get:JvmName("getSuccessColour") val Success = success
    @get:JvmName("getDangerColour") val Danger = danger
    val Dim = brown
}

/**
 * Reinterprets the stored Long bits as the ULong that a Color packs, the inverse of
 * color.value.toLong() in PixelComposables. The Long must already be in Color's packed form.
 */
private fun color(value: Long) = Color(value.toULong())
