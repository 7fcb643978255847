// androidx.compose.foundation.layout.Arrangement.Vertical
package q

import androidx.compose.foundation.layout.Arrangement

data class g_2(private val arrangement: Arrangement.Vertical) : Arrangement.Vertical by arrangement
