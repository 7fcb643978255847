// androidx.compose.ui.text.ParagraphIntrinsics: a = minIntrinsicWidth, b = hasStaleResolvedFonts, c = maxIntrinsicWidth.
package s0

import androidx.compose.ui.text.ParagraphIntrinsics

interface s_2 : ParagraphIntrinsics {
    fun a(): Float

    fun b(): Boolean

    fun c(): Float

    override val minIntrinsicWidth: Float get() = a()
    override val maxIntrinsicWidth: Float get() = c()
    override val hasStaleResolvedFonts: Boolean get() = b()
}
