package app.quiz

import androidx.compose.runtime.withFrameMillis

/** Takes the first frame time, then hands every following frame to the fight state. */
private suspend fun tickLoopCoroutine(tickHandler: BossFight): Nothing {
    val startTime = withFrameMillis(DecorationFactory(0)) as Long
    while (true) {
        // This passes 0 where timerLoopCoroutine passes 1, and every tick is measured from
        // startTime.
        withFrameMillis(DeltaHandler(tickHandler, startTime, 0))
    }
}
