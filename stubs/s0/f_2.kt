// androidx.compose.ui.text.AnnotatedString
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

class f_2(internal val real: AnnotatedString) {
    constructor(
        text: String,
        spanStyles: List<AnnotatedString.Range<SpanStyle>>?,
        paragraphStyles: List<AnnotatedString.Range<ParagraphStyle>>?,
        annotations: List<AnnotatedString.Range<out Any>>?,
    ) : this(AnnotatedString(text, spanStyles, paragraphStyles, annotations))

    val a: String get() = real.text
    val c: List<d_2>? get() = real.paragraphStylesOrNull?.map { d_2(it.start, it.end, t_2(it.item)) }

    fun a(): List<AnnotatedString.Range<SpanStyle>> = real.spanStyles
}
