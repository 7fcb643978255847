// androidx.compose.foundation.layout.Arrangement
package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object k_2 {
    @JvmField val a = Arrangement.Start
    @JvmField val b = g_2(Arrangement.Top)

    @JvmStatic
    fun g(space: Float) = f_2(Arrangement.spacedBy(space.dp))
}
