// androidx.compose.ui.Alignment.Horizontal
package N

import androidx.compose.ui.Alignment

data class e_2(private val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment
