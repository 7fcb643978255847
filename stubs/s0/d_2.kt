// androidx.compose.ui.text.AnnotatedString.Range; the call passes (start, end, item), the real constructor takes (item, start, end).
package s0

import androidx.compose.ui.text.AnnotatedString

class d_2(internal val real: AnnotatedString.Range<Any?>) {
    constructor(start: Int, end: Int, item: Any?) : this(AnnotatedString.Range(item, start, end))

    val a: Any? get() = real.item
    val b: Int get() = real.start
    val c: Int get() = real.end
}
