// androidx.compose.ui.text.TextLayoutResult
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.ui.text.TextLayoutResult

class F_2(internal val real: TextLayoutResult) {
    @JvmField val c: Long = real.size.packedValue
}
