// androidx.compose.ui.text.android.LayoutHelper.BidiRun
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import androidx.compose.ui.text.android.LayoutHelper

class m_2 internal constructor(internal val real: LayoutHelper.BidiRun) {
    constructor(start: Int, end: Int, isRtl: Boolean) : this(LayoutHelper.BidiRun(start, end, isRtl))

    val a: Int get() = real.start
    val b: Int get() = real.end
    val c: Boolean get() = real.isRtl
}
