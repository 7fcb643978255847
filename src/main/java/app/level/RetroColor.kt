package app.level

import app.ui.Palette

/** The colours of [Palette] under the names that the mission screen gives them. */
object RetroColor {
    val Background = Palette.background
    val Surface = Palette.surface
    val Primary = Palette.primary
    val Action = Palette.action
    val Ink = Palette.text
    val Danger = Palette.danger
    val Warning = Palette.warning
    val Hint = Palette.accent
    val HintSurface = Palette.darkBlue
}
