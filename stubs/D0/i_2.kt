// androidx.compose.ui.text.style.TextDirection
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package D0

import androidx.compose.ui.text.style.TextDirection

object i_2 {
    // equals-impl0
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = TextDirection(first) == TextDirection(second)
}
