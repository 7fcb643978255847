package app.quiz

import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope

/** The fight's frame clock, as the effect block that ChallengeScreen remembers. */
class TimerLoopCoroutine(private val fight: BossFight) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = timerLoopCoroutine(fight)
}

/** Takes the first frame time, then hands every following frame to the fight state. */
private suspend fun timerLoopCoroutine(fight: BossFight): Nothing {
    val startTime = withFrameMillis(DecorationFactory(0)) as Long
    while (true) {
        // This passes 1 where tickLoopCoroutine passes 0, and every tick is measured from
        // startTime.
        withFrameMillis(DeltaHandler(fight, startTime, 1))
    }
}
