package app.quiz

import androidx.compose.runtime.withFrameNanos

/** Takes the first frame time, then hands every following frame to the fight state. */
private suspend fun timerLoopCoroutine(tickHandler: BossFight): Nothing {
    val startTime = withFrameNanos(FrameTime(0))
    while (true) {
        // This passes 1 where tickLoopCoroutine passes 0, and every tick is measured from
        // startTime.
        withFrameNanos(FrameTick(tickHandler, startTime, 1))
    }
}
