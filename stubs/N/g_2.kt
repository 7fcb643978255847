// androidx.compose.ui.Alignment
package N

import androidx.compose.ui.Alignment

data class g_2(private val alignment: Alignment) : Alignment by alignment
