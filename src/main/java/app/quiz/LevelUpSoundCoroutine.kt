package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/** Coroutine body of the level-up sound and the spring of the badge scale to 1. */
private suspend fun levelUpSoundCoroutine(badgeScale: Animatable<Float, AnimationVector1D>) {
    SoundPlayer.play(SoundEffect.LEVELUP, 0.8f)
    // Damping 0.35 and stiffness 200 give a bouncier, slower spring than the reveal's 0.4 and 300.
    badgeScale.animateTo(1f, spring(dampingRatio = 0.35f, stiffness = 200f))
}
