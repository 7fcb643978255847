// androidx.compose.ui.text.ParagraphIntrinsicInfo
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.ui.text.ParagraphIntrinsicInfo

class r_2 internal constructor(internal val real: ParagraphIntrinsicInfo) {
    constructor(intrinsics: s_2, startIndex: Int, endIndex: Int) : this(ParagraphIntrinsicInfo(intrinsics, startIndex, endIndex))

    val a: s_2 get() = real.intrinsics as s_2
}
