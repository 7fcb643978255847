// androidx.compose.ui.text.AnnotatedStringKt
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.intersect

object g_2 {
    // The real getLocalSpanStyles is private; subSequence is the public member that gives the same local ranges.
    @JvmStatic
    fun b(text: f_2, start: Int, end: Int): List<AnnotatedString.Range<SpanStyle>> = text.real.subSequence(start, end).spanStyles

    @JvmStatic
    fun c(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean = intersect(lStart, lEnd, rStart, rEnd)
}
