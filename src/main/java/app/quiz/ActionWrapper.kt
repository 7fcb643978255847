/*
 * Turns a kind code and a target into a callable action; the target's type must match the kind, or
 * the cast throws.
 */
package app.quiz

import app.progress.ProgressState

class ActionWrapper(
    val kind: Int,
    val target: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as () -> Unit)()
            1 -> {
                SoundPlayer.play(SoundEffect.CLICK, 0.5f)
                (target as () -> Unit)()
            }
            else -> {
                // Any other kind flips mute, setting the player first and then saving progress
                // with the same value.
                val s = target as ProgressState
                val newMuted = !s.progress.muted
                SoundPlayer.muted = newMuted
                s.saveProgress(s.progress.copy(muted = newMuted))
            }
        }
    }
}
