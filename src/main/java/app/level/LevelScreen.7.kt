package app.level

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

import fr.calrinex.eleve.Level

import app.quiz.PixelComposables
import app.quiz.Palette
import app.quiz.Sprites

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@Composable
fun levelPage(level: Level, page: Int = 0, onBack: () -> Unit, onDone: (Level, Int) -> Unit) {
    // Saved across recompositions. level.pages must not be empty, because page 0 is indexed
    // straight away.
    var currentPage by remember { mutableIntStateOf(0) }
    val page = level.pages[currentPage]

    Column(modifier = Modifier.fillMaxSize().background(Palette.darkBlue)) {
        showHeaderWithBack(level.title.uppercase(), Palette.magenta, onBack) {
            PixelComposables.title("${currentPage + 1}/${level.pages.size}", color = Palette.white, fontSize = toSpUnit(10))
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Every segment up to and including the current page is filled. For example, on page
            // index 2 of 5, three segments are magenta.
            level.pages.indices.forEach { index ->
                Box(Modifier.weight(1f).height(6.dp).background(if (index <= currentPage) Palette.magenta else Palette.white))
            }
        }
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Keyed on the page so block state is reset when the page changes
            key(currentPage) {
                PixelComposables.title(page.title, color = Palette.yellow, fontSize = toSpUnit(12))
                page.blocks.forEach { RenderBlock(it) }
            }
        }
        Row(Modifier.fillMaxWidth().background(Palette.blue).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Disabled on the first page, so currentPage never drops below 0.
            PixelComposables.caption("\u25c4 PR\u00c9C", modifier = Modifier.weight(1f), color = Palette.magenta, enabled = currentPage > 0, onClick = { currentPage -= 1 })
            // The last page shows the finish button instead of next, so currentPage never passes
            // size - 1. With 4 pages, next appears on indices 0 to 2 and finish on 3.
            if (currentPage < level.pages.size - 1) {
                PixelComposables.caption("SUIV \u25ba", modifier = Modifier.weight(1f), color = Palette.yellow, onClick = { currentPage += 1 })
            } else {
                PixelComposables.caption("FINI +${level.xp}XP", modifier = Modifier.weight(1.3f), color = Palette.green, onClick = { onDone(level, level.xp) })
            }
        }
    }
}

/**
 * Creates the coroutine with its receiver, dispatches it through its interceptor and starts it in
 * cancellable mode. If creating or starting throws, completion receives the failure and the
 * exception is also rethrown to the caller.
 */
@OptIn(InternalCoroutinesApi::class)
fun <R : Continuation<*>, T> startCancellableCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    try {
        block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
        return
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

@Composable
fun levelUpPage(newLevel: Int, onContinue: () -> Unit, visible: Boolean = false) {
    val transition = rememberInfiniteTransition(label = "lu")
    // One full turn every 8000 ms at constant speed.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(8000, easing = LinearEasing)),
        label = "r",
    )
    // Reverses every 400 ms, so one fade out and back takes 800 ms.
    val blink by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(400, easing = LinearEasing), RepeatMode.Reverse),
        label = "b",
    )
    val popIn = remember { Animatable(0.2f) }
    // Keyed on Unit, so the pop-in runs once each time this screen enters composition, going from
    // 0.2 up to full scale.
    LaunchedEffect(Unit) { popIn.animateTo(1f) }

    // A tap anywhere on the screen continues.
    Box(
        modifier = Modifier.fillMaxSize().background(Palette.darkBlue).clickable(onClick = onContinue),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.fillMaxSize().rotated(rotation)) {
            drawLine(Palette.yellow, Offset(center.x, 0f), Offset(center.x, size.height), strokeWidth = 6f, alpha = 0.2f)
            drawLine(Palette.yellow, Offset(0f, center.y), Offset(size.width, center.y), strokeWidth = 6f, alpha = 0.2f)
        }
        Canvas(Modifier.fillMaxSize()) {
            // The radius is a third of the shorter side, so the circle always fits.
            drawCircle(Palette.magenta, radius = size.minDimension / 3, alpha = 0.15f)
        }
        Column(Modifier.scale(popIn.value), horizontalAlignment = Alignment.CenterHorizontally) {
            // Maps blink 0..1 to alpha 0.5..1, so the title never fully disappears. The prompt
            // below fades all the way to 0.
            PixelComposables.title("LEVEL UP!", color = Palette.yellow, fontSize = toSpUnit(28), modifier = Modifier.alpha(blink / 2 + 0.5f))
            Spacer(Modifier.height(24.dp))
            Box(PixelComposables.frame(Modifier, Palette.yellow, Palette.orange, 4).padding(18.dp)) {
                PixelComposables.sprite(Sprites.hero, Sprites.heroColors, null, 9)
            }
            Spacer(Modifier.height(24.dp))
            PixelComposables.title("NIVEAU $newLevel", color = Palette.magenta, fontSize = toSpUnit(20))
            Spacer(Modifier.height(12.dp))
            PixelComposables.body("Ton h\u00e9ros devient plus puissant !", color = Palette.lightBlue, fontSize = toSpUnit(24))
            Spacer(Modifier.height(36.dp))
            PixelComposables.title("TOUCHE POUR CONTINUER", color = Palette.grey, fontSize = toSpUnit(9), modifier = Modifier.alpha(blink))
        }
    }
}

/**
 * Never returns normally.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}
