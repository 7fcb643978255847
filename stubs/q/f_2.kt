// androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
package q

import androidx.compose.foundation.layout.Arrangement

data class f_2(private val arrangement: Arrangement.HorizontalOrVertical) :
    Arrangement.HorizontalOrVertical by arrangement
