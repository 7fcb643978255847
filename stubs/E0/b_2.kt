// androidx.compose.ui.unit.Density
package E0

import androidx.compose.ui.unit.Density

interface b_2 : Density
