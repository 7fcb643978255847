// androidx.compose.foundation.layout.BoxWithConstraintsScope
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package q

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density

class t_2(scope: BoxWithConstraintsScope, density: Density) : BoxWithConstraintsScope by scope {
    @JvmField val a: E0.b_2 = object : E0.b_2, Density by density {}
    @JvmField val b: Long = scope.constraints.value
}
