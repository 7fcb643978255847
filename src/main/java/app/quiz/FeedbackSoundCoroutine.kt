/*
 * Plays the result feedback in order: the XP sound on a pass or the game-over sound on a fail,
 * then a 900 ms reveal animation to 1. Once that animation finishes, it plays a badge sound if a
 * badge was newly earned or a non-course level got three stars.
 */
package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import fr.calrinex.eleve.Level

class FeedbackSoundCoroutine(
    private val result: RewardResult,
    private val reveal: Animatable<Float, AnimationVector1D>,
    private val level: Level,
) {
    suspend fun run() {
        SoundPlayer.play(if (result.passed) SoundEffect.XP else SoundEffect.GAMEOVER, 0.8f)
        reveal.animateTo(1f, tween(900))
        if (result.newBadges.isNotEmpty() || (result.stars == 3 && level.type != "cours")) {
            SoundPlayer.play(SoundEffect.BADGE, 0.8f)
        }
    }
}
