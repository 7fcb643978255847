// androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package A0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Density
import s0.J_2
import s0.s_2

class d_2(
    text: String,
    style: J_2,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<s0.d_2>,
    fontFamilyResolver: x0.m_2,
    density: Density,
) : s_2 {
    private val real = AndroidParagraphIntrinsics(
        text, style.real, spanStyles, placeholders.map { it.real as AnnotatedString.Range<Placeholder> },
        fontFamilyResolver.real, density,
    )

    override fun a(): Float = real.minIntrinsicWidth

    override fun b(): Boolean = real.hasStaleResolvedFonts

    override fun c(): Float = real.maxIntrinsicWidth
}
