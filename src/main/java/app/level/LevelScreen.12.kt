package app.level

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sync.PendingResult
import app.sync.ResultListener
import app.sync.ResultWaiter
import app.ui.BodyText
import app.ui.LevelResult
import app.ui.LevelSession
import app.quiz.Palette
import app.ui.PixelArt
import app.ui.PixelCard
import app.ui.Sprites
import app.ui.StrongText
import app.ui.showBtn
import fr.calrinex.eleve.Level

@Composable
fun showLevelDone(
    level: Level,
    onBack: () -> Unit,
    onDone: (Int, Boolean) -> Unit,
    startIndex: Int,
    examSeed: Int?,
    subject: String,
    theme: String,
    session: LevelSession?
) {
    // Each call to the callback below flips mode between 0 and 1, so key(mode) discards the
    // current LevelScreen state and starts a fresh one.
    var mode by remember { mutableIntStateOf(0) }
    // Changing the mode rebuilds the level screen from scratch.
    key(mode) {
        if (mode == 0) {
            LevelScreen(level, onBack, onDone, 0, null, subject, theme, null) { mode = 1 }
        } else {
            LevelScreen(level, onBack, onDone, 0, null, subject, theme, null) { mode = 0 }
        }
    }
}

@Composable
fun showLevelResult(level: Level, result: LevelResult, onContinue: () -> Unit) {
    val scale = remember { Animatable(0f) }
    // LaunchedEffect(Unit) runs once when this screen enters composition, so the reveal does not
    // replay on recomposition.
    LaunchedEffect(Unit) { scale.animateTo(1f, tween(600, easing = EaseOutBack)) }

    Column(Modifier.fillMaxSize().background(Palette.Bg).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center) {

        val success = result.success
        StrongText(if (success) "NIVEAU RÉUSSI !" else "GAME OVER",
            if (success) Palette.Success else Palette.Danger,
            scaledSp(18), textAlign = TextAlign.Center)
        Spacer(Modifier.height(10.dp))
        BodyText(level.title, Palette.Text, scaledSp(24), textAlign = TextAlign.Center)

        Spacer(Modifier.height(24.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(3) { i ->
                val pct = ((scale.value * 3) - i).coerceIn(0f, 1f)
                Box(Modifier.scale(pct)) {
                    // Earned stars keep the sprite's colours, the others are drawn dimmed.
                    PixelArt(Sprites.star,
                        if (i < result.stars) Sprites.starColors
                        else mapOf('Y' to Palette.Dim),
                        null, 7)
                }
            }
        }

        Spacer(Modifier.height(24.dp))
        // The XP counts up with the same animation, truncated to whole points.
        StrongText("+${(result.xp * scale.value).toInt()} XP", Palette.Accent, scaledSp(20))
        if (!success) {
            Spacer(Modifier.height(12.dp))
            BodyText("Il faut au moins 50 % de réussite pour débloquer la suite. Retente ta chance !", Palette.TextMute,
                scaledSp(21), textAlign = TextAlign.Center)
        }

        // One card per newly earned achievement. An empty list adds nothing.
        result.newAchievements.forEach { achievement ->
            Spacer(Modifier.height(12.dp))
            PixelCard(color = Palette.Card) {
                BodyText(achievement.title, Palette.Text, scaledSp(13))
            }
        }

        Spacer(Modifier.height(32.dp))
        showBtn("CONTINUER ►", Modifier.fillMaxWidth(), Palette.Success, onClick = onContinue)
    }
}

@Composable
fun showHeaderWithBack(title: String, color: Color, onBack: (() -> Unit)?,
                 trailing: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().background(Palette.Surface).padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically) {
        if (onBack != null) {
            Box(Modifier.clickable(onClick = onBack).padding(8.dp)) {
                StrongText("◄", Palette.TextSub, scaledSp(14))
            }
        }
        // weight(1f) gives the title the leftover width, which keeps trailing at the right edge.
        StrongText(title, color, scaledSp(11), Modifier.weight(1f).padding(start = 4.dp))
        trailing()
    }
    // Coloured underline below the header row.
    Box(Modifier.fillMaxWidth().height(3.dp).background(color))
}

/**
 * Each abstract operation works on a field of PendingResult or ResultWaiter. kind only affects
 * hashCode and toString.
 */
abstract class SyncHelper(val kind: Int) {

    abstract fun setListener(future: PendingResult, listener: ResultListener): Boolean

    abstract fun compareAndSetValue(future: PendingResult, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: PendingResult, expect: ResultWaiter, update: ResultWaiter): Boolean

    abstract fun setNextWaiter(waiter: ResultWaiter, next: ResultWaiter)

    abstract fun setWaiterThread(waiter: ResultWaiter, thread: Thread)

    /**
     * With kind 15, every instance of the same class hashes alike, because the hash comes from the
     * class name.
     */
    override fun hashCode(): Int = when (kind) {
        15 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // simpleName is null for anonymous classes, so kind 15 needs a named subclass or this
        // throws.
        15 -> this::class.simpleName!!
        else -> super.toString()
    }
}
