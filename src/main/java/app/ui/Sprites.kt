@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.ui.graphics.Color
import app.quiz.PixelArtSprites

/**
 * The sprites of [PixelArtSprites] for the Kotlin screens, as rows of characters and a colour per
 * character, under every name that they give them.
 */
object Sprites {
    val crownSprite = PixelArtSprites.crownSprite as List<String>
    val flameSprite = PixelArtSprites.flameSprite as List<String>
    val shieldSprite = PixelArtSprites.shieldSprite as List<String>
    val beastSprite = PixelArtSprites.beastSprite as List<String>
    val colorMap = PixelArtSprites.colorMap as Map<Char, Color>

    // Plain shapes for the défi card and its reward
    val defiIcon = listOf("...W...", "..WWW..", ".WWWWW.", "WWWWWWW", ".WWWWW.", "..WWW..", "...W...")
    val rewardIcon = listOf("...Y...", "..YYY..", ".YYYYY.", "YYYYYYY", ".YYYYY.", "..YYY..", "...Y...")

    // Other names of the same sprites and colours
    val rows = shieldSprite
    val lockSprite = shieldSprite
    val star = crownSprite
    val streakIcon = flameSprite
    val STREAK_SPRITE = flameSprite
    val hero = beastSprite
    val PROFILE_SPRITE = beastSprite
    val crownColors = colorMap
    val palette = colorMap
    val heroColors = colorMap
    val starColors = colorMap
    val SPRITE_COLORS = colorMap

    // The colours that the screens read from the sprites
    val ink = Palette.ink
    val textColor = Palette.text
    val buttonText = Palette.surface
    val cardFill = Palette.surface
    val failText = Palette.textMuted
    val report = Palette.primary
    val levelUp = Palette.accent
    val xpColor = Palette.yellow
    val alert = Palette.alert
}
