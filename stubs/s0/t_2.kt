// androidx.compose.ui.text.ParagraphStyle
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

class t_2(internal val real: ParagraphStyle) {
    constructor(
        textAlign: Int,
        textDirection: Int,
        lineHeight: Long,
        textIndent: TextIndent?,
        platformStyle: PlatformParagraphStyle?,
        lineHeightStyle: LineHeightStyle?,
        lineBreak: LineBreak,
        hyphens: Hyphens,
        textMotion: TextMotion?,
    ) : this(
        ParagraphStyle(
            TextAlign(textAlign), TextDirection(textDirection), TextUnit(lineHeight), textIndent, platformStyle,
            lineHeightStyle, lineBreak, hyphens, textMotion,
        )
    )

    val a: Int get() = real.textAlign.value
    val b: Int get() = real.textDirection.value
    val c: Long get() = real.lineHeight.packedValue
    val d: TextIndent? get() = real.textIndent
    val e: PlatformParagraphStyle? get() = real.platformStyle
    val f: LineHeightStyle? get() = real.lineHeightStyle
    val g: LineBreak get() = real.lineBreak
    val h: Hyphens get() = real.hyphens
    val i: TextMotion? get() = real.textMotion
}
