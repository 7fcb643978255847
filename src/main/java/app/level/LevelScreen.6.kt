package app.level

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import formula.FormulaText
import fr.calrinex.eleve.Content
import kotlin.math.roundToInt
import state.AppState
import ui.BodyText
import ui.HeadingText
import app.quiz.Palette.ACCENT
import app.quiz.Palette.GOLD
import app.quiz.Palette.GOLD_BRIGHT
import app.quiz.Palette.IRON
import app.quiz.Palette.PANEL
import app.quiz.Palette.PARCH
import app.quiz.Palette.PARCH_DARK
import app.quiz.Palette.SHADOW
import app.quiz.Palette.STONE
import app.quiz.Palette.STREAK
import ui.PixelSprite
import ui.ProgressBar
import ui.Sprites.PROFILE_SPRITE
import ui.Sprites.SPRITE_COLORS
import ui.Sprites.STREAK_SPRITE
import ui.pixelBorder

abstract class LevelScreen(
    val index: Int
) {

    companion object {

        @Composable
        @JvmStatic
        fun showGrimoire(content: Content, onBack: () -> Unit) {
            Column(Modifier.fillMaxSize().background(IRON)) {
                showHeaderWithBack(title = "GRIMOIRE DES FORMULES", color = GOLD, onBack = onBack)
                // Giving the list weight 1 keeps the header fixed while only the sections scroll.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState())
                    .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    content.allGrimoire().forEach { section ->
                        HeadingText("\u2726 " + section.title.uppercase(), ACCENT, textSize(10))
                        Column(
                            Modifier.fillMaxWidth()
                                .pixelBorder(GOLD, SHADOW)
                                .padding(8.dp)
                        ) {
                            section.rows.forEachIndexed { idx, row ->
                                // Les formules longues passent sur deux lignes
                                if (row.f.length > 14) {
                                    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                                        FormulaText(row.f, textSize(22), GOLD_BRIGHT)
                                        Spacer(Modifier.height(2.dp))
                                        BodyText("\u25ba " + row.fp, PARCH, textSize(20))
                                    }
                                } else {
                                    // Short formula on one line, with the formula column slightly
                                    // wider than its counterpart. The note is shown only in this
                                    // layout.
                                    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Box(Modifier.weight(1.2f)) {
                                            FormulaText(row.f, textSize(22), GOLD_BRIGHT)
                                        }
                                        HeadingText("\u25ba", PARCH_DARK, textSize(9), Modifier.padding(horizontal = 6.dp))
                                        Box(Modifier.weight(1f)) {
                                            FormulaText(row.fp, textSize(22), PARCH)
                                        }
                                        if (row.note.isNotEmpty())
                                            BodyText(row.note, PARCH_DARK, textSize(18), Modifier.padding(start = 4.dp))
                                    }
                                }
                                // Separator goes between rows and never after the last one, so a
                                // section with no rows draws only its frame.
                                if (idx < section.rows.size - 1)
                                    Box(Modifier.fillMaxWidth().height(2.dp).background(STONE))
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun setForegroundColorSpan(spannable: Spannable, color: Color, s: Int, e: Int) {
            // An unspecified colour adds no span, so the text keeps its inherited colour.
            // Exclusive bounds mean text typed at either edge is not coloured.
            if (color != Color.Unspecified) spannable.setSpan(ForegroundColorSpan(color.toArgb()), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @Composable
        @JvmStatic
        fun showProfileHeader(appState: AppState, onProfile: () -> Unit) {
            val progress = appState.progress
            // XP restant dans le niveau courant ; chaque niveau demande 50 XP de plus que le précédent
            var xp = progress.xp
            var level = 1
            var needed = 0
            // Levels cost 100 XP for level 1, then 50 more for each level after it (150, 200, …).
            // For example, a total of 260 XP takes off 100 and then 150. That leaves level 3 with
            // 10 of 200. A negative total stays at level 1 and keeps its negative remainder.
            while (true) {
                needed = (level - 1) * 50 + 100
                if (xp < needed) break
                xp -= needed
                level++
            }
            Row(
                Modifier.fillMaxWidth().background(SHADOW).clickable(onClick = onProfile).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.pixelBorder(ACCENT, PANEL).padding(8.dp)) {
                    PixelSprite(PROFILE_SPRITE, SPRITE_COLORS, null, 4.dp)
                }
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    val name = progress.name
                    // A blank name is shown as "???".
                    HeadingText((if (name.isBlank()) "???" else name).uppercase(), GOLD, textSize(10))
                    Spacer(Modifier.height(6.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Same level rule as the loop above, applied again to get the displayed
                        // level. Change both together or the shown level and the bar will
                        // disagree.
                        var levelXp = progress.xp
                        var currentLevel = 1
                        while (true) {
                            val levelNeeded = (currentLevel - 1) * 50 + 100
                            if (levelXp < levelNeeded) break
                            levelXp -= levelNeeded
                            currentLevel++
                        }
                        HeadingText("NIV $currentLevel", GOLD_BRIGHT, textSize(14))
                        Spacer(Modifier.weight(1f))
                        PixelSprite(STREAK_SPRITE, SPRITE_COLORS, null, 2.dp)
                        Spacer(Modifier.width(4.dp))
                        HeadingText("${progress.streak}J", STREAK, textSize(10))
                    }
                    Spacer(Modifier.height(8.dp))
                    // The bar gets the XP inside the current level and that level's cost, never
                    // the total. The cost is at least 100, so the maximum is never zero.
                    ProgressBar(xp, needed, Modifier.fillMaxWidth())
                    Spacer(Modifier.height(4.dp))
                    BodyText("XP $xp / $needed  \u00b7  total ${progress.xp}", PARCH_DARK, textSize(18))
                }
            }
            Box(Modifier.fillMaxWidth().height(3.dp).background(ACCENT))
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, size: TextUnit, density: Density, s: Int, e: Int) {
            val tu = size.type
            when {
                // Sp is turned into pixels using the density, and dip=false makes the span read
                // that number as pixels. Em becomes a multiplier of the surrounding size. Any
                // other unit, such as Unspecified, sets no span and the text keeps its inherited
                // size.
                tu == TextUnitType.Sp -> spannable.setSpan(AbsoluteSizeSpan(with(density) { size.toPx() }.roundToInt(), false), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tu == TextUnitType.Em -> spannable.setSpan(RelativeSizeSpan(size.value), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
