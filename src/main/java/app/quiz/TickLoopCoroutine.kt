package app.quiz

import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope

/** The fight's frame clock, as the effect block that RenderUtils.rememberChapterState starts. */
class TickLoopCoroutine(private val fight: BossFight) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = tickLoopCoroutine(fight)
}

/** Takes the first frame time, then hands every following frame to the fight state. */
private suspend fun tickLoopCoroutine(fight: BossFight): Nothing {
    val startTime = withFrameMillis(DecorationFactory(0)) as Long
    while (true) {
        // This passes 0 where timerLoopCoroutine passes 1, and every tick is measured from
        // startTime.
        withFrameMillis(DeltaHandler(fight, startTime, 0))
    }
}
