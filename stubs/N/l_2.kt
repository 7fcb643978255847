// androidx.compose.ui.Modifier.Companion
package N

import androidx.compose.ui.Modifier

class l_2 private constructor() : Modifier by Modifier {
    companion object {
        @JvmField val b = l_2()
    }
}
