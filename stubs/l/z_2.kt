// Stands for androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState: the animated state, wrapped
package l

import B.b1_2
import androidx.compose.runtime.State

class z_2(state: State<Float>) : b1_2, State<Any?> by state
