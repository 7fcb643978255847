// androidx.compose.foundation.layout.BoxWithConstraintsScope
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package q

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density

class t_2(scope: BoxWithConstraintsScope, @JvmField val a: Density) : BoxWithConstraintsScope by scope {
    @JvmField val b: Long = scope.constraints.value
}
