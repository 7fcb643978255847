// androidx.compose.ui.Alignment.Vertical
package N

import androidx.compose.ui.Alignment

data class f_2(private val alignment: Alignment.Vertical) : Alignment.Vertical by alignment
