// androidx.compose.ui.Modifier.Node
package N

import androidx.compose.ui.Modifier

abstract class n_2 : Modifier.Node()
