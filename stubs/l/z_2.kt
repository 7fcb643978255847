// Stands for androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState: the animated state, wrapped
package l

import androidx.compose.runtime.State

class z_2(state: State<Float>) : State<Any?> by state
