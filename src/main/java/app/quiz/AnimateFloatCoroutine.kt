package app.quiz

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/** Coroutine body that springs the reveal scale to 1. */
private suspend fun animateFloatCoroutine(revealScale: Animatable<Float, AnimationVector1D>) {
    // A damping ratio below 1 makes the scale overshoot 1 and settle back.
    revealScale.animateTo(1f, spring(dampingRatio = 0.4f, stiffness = 300f))
}
