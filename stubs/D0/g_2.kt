// androidx.compose.ui.text.style.TextAlign (the boxed value)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package D0

import androidx.compose.ui.text.style.TextAlign

class g_2(value: Int) {
    internal val real: TextAlign = TextAlign(value)
}
