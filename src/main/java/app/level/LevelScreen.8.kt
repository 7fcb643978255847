package app.level

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.calrinex.eleve.Chapter
import fr.calrinex.eleve.Level
import app.progress.ProgressState
import app.quiz.BadgeCatalog
import app.quiz.CheckStatus
import app.quiz.ClassLevels
import app.quiz.Palette

@Composable
internal fun ChapterHeader(progress: ProgressState, chapter: Chapter, onLevel: (Level) -> Unit, onGrimoire: () -> Unit, onProfile: () -> Unit, onWorlds: () -> Unit) {
    // Position in ordered(), not in chapters; the third chapter gives index 2 and shows "MONDE 3".
    // A chapter missing from ordered() gives -1 and shows "MONDE 0".
    val chapterIndex = progress.content.ordered().indexOfFirst { it.id == chapter.id }
    Column(Modifier.fillMaxSize().background(Palette.darkBlue)) {
        ShowProfile(progress, onProfile)
        // weight(1f) gives the scrolling middle all the height left over, so the profile bar stays
        // at the top and the button row at the bottom.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
            PixelText("MONDE ${chapterIndex + 1}", Palette.colorByName(chapter.color), 10.sp, Modifier.fillMaxWidth(), TextAlign.Center)
            Spacer(Modifier.height(6.dp))
            PixelText(chapter.title.uppercase(), Palette.YELLOW, 16.sp, Modifier.fillMaxWidth(), TextAlign.Center)
            BodyText(chapter.subtitle, Palette.PURPLE, 20.sp, Modifier.fillMaxWidth(), TextAlign.Center)
            // Only the revision badge is shown on the chapter header.
            val status = ClassLevels.levelStatus(progress.unlockedClass, chapter.niveaux)
            if (status == CheckStatus.REVISION) {
                Box(Modifier.fillMaxWidth().padding(top = 6.dp), contentAlignment = Alignment.CenterEnd) { LevelBadge(status) }
            }
            Spacer(Modifier.height(12.dp))
            DrawLevelPath(progress, chapter, onLevel)
        }
        Row(Modifier.fillMaxWidth().background(Palette.BLUE).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            PixelButton("◄ MONDES", Modifier.weight(1f), Palette.YELLOW, fontSize = 9.sp, onClick = onWorlds)
            PixelButton("GRIMOIRE", Modifier.weight(1f), Palette.BLACK, fontSize = 9.sp, onClick = onGrimoire)
        }
    }
}

@Composable
private fun LevelBadge(status: CheckStatus) {
    // Any status other than these two leaves the composable early and draws nothing.
    val (label, bg) = when (status) {
        CheckStatus.HORS_NIVEAU -> "HORS NIVEAU" to Palette.RED
        CheckStatus.REVISION -> "RÉVISION" to Palette.BLACK
        else -> return
    }
    Box(Modifier.pixelBorder(Palette.LIGHT, bg).padding(horizontal = 6.dp, vertical = 4.dp), contentAlignment = Alignment.TopCenter) {
        // The out-of-level badge uses white text for contrast on its red background.
        PixelText(label, if (status == CheckStatus.HORS_NIVEAU) Palette.WHITE else Palette.LIGHT, 7.sp)
    }
}

@Composable
internal fun ProfileScreen(progress: ProgressState, onBack: () -> Unit, onChangePseudo: () -> Unit) {
    val heroProgress = progress.progress
    // All levels of every chapter, in chapter order.
    val skills = progress.content.chapters.flatMap { it.levels }
    var pendingReset by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(Palette.darkBlue)) {
        ShowHeaderWithBack("PROFIL DU HÉROS", Palette.MAGENTA, onBack)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            PixelIconBox(Modifier.fillMaxWidth(), Palette.MAGENTA) { HeroSummary(heroProgress, skills) }
            val muteLabel = if (progress.progress.muted) "SON : COUPÉ" else "SON : ACTIVÉ"
            // Label, background and text colour all follow the muted flag read at this
            // recomposition.
            PixelButton(muteLabel, Modifier.fillMaxWidth(), if (progress.progress.muted) Palette.MUTED else Palette.GREEN, if (progress.progress.muted) Palette.WHITE else Palette.LIGHT, fontSize = 9.sp, onClick = { progress.toggleMute() })
            PixelButton("CHANGER DE PSEUDO", Modifier.fillMaxWidth(), Palette.BLACK, fontSize = 9.sp, onClick = onChangePseudo)
            PixelIconBox(Modifier.fillMaxWidth(), Palette.YELLOW) { UnlockedLevelCard(progress, heroProgress) }
            PixelText("BADGES", Palette.MAGENTA, 11.sp)
            // Badges two per row; a lone badge keeps half the width.
            for (pair in BadgeCatalog.ALL.chunked(2)) {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    for (badge in pair) {
                        val unlocked = heroProgress.badges.contains(badge.id)
                        // Each badge takes an equal weighted share of the row, and the height is
                        // fixed so both tiles in a pair line up.
                        PixelIconBox(Modifier.weight(1f).height(110.dp), if (unlocked) Palette.YELLOW else Palette.MUTED, if (unlocked) Palette.GOLD else Palette.BLUE, 10.dp) { BadgeTile(badge, unlocked) }
                    }
                    if (pair.size == 1) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            // Reset takes two taps: the first only arms the confirmation, and the second calls
            // resetGame(). pendingReset lives in remember, so it is lost when this screen leaves
            // composition and the next visit starts unarmed.
            PixelButton(if (pendingReset) "CONFIRMER LA RÉINITIALISATION" else "RÉINITIALISER LA PARTIE", Modifier.fillMaxWidth(), Palette.RED, Palette.WHITE, fontSize = 9.sp, onClick = { if (pendingReset) progress.resetGame() else pendingReset = true })
            BodyText("Polices : Press Start 2P & VT323 (SIL Open Font License).", Palette.PURPLE, 16.sp)
        }
    }
}
