/*
 * Plays the unlock effect: the unlock sound, then fadeAnim fading to 0 over 500 ms. When the fade
 * ends, spinAnim springs to 1 with low damping, so it overshoots before it settles.
 */
package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

class UnlockAnimationCoroutine(
    private val fadeAnim: Animatable<Float, AnimationVector1D>,
    private val spinAnim: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        SoundPlayer.play(SoundEffect.UNLOCK, 0.8f)
        fadeAnim.animateTo(0f, tween(500))
        spinAnim.animateTo(1f, spring(dampingRatio = 0.3f, stiffness = 180f))
    }
}
