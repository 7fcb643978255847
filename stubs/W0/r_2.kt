// androidx.compose.ui.input.pointer.util.VelocityTracker1D
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W0

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

class r_2 {
    internal val real = VelocityTracker1D()
}
