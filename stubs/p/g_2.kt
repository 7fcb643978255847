// Stands for androidx.compose.foundation.interaction.MutableInteractionSourceImpl
package p

import androidx.compose.foundation.interaction.MutableInteractionSource

class g_2 : MutableInteractionSource by MutableInteractionSource()
