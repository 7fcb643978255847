// androidx.compose.ui.text.TextStyle
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

class J_2(internal val real: TextStyle) {
    // The constructor with defaults: bit i of mask leaves parameter i of TextStyle (color 0, fontSize 1,
    // fontWeight 2, fontFamily 5, letterSpacing 7, textAlign 15, lineHeight 17) at its default.
    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: Int,
        lineHeight: Long,
        mask: Int,
    ) : this(
        TextStyle(
            color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (mask and 2 == 0) TextUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (mask and 4 == 0) fontWeight else null,
            fontFamily = if (mask and 32 == 0) fontFamily else null,
            letterSpacing = if (mask and 128 == 0) TextUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (mask and 0x8000 == 0) TextAlign(textAlign) else TextAlign.Unspecified,
            lineHeight = if (mask and 0x20000 == 0) TextUnit(lineHeight) else TextUnit.Unspecified,
        )
    )

    companion object {
        // copy with defaults: bit i of mask keeps parameter i (color 0, fontSize 1, fontWeight 2, fontStyle 3) as it is.
        @JvmStatic
        @JvmName("a")
        fun a(style: J_2, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, mask: Int): J_2 {
            val real = style.real
            return J_2(
                real.copy(
                    color = if (mask and 1 == 0) color else real.color,
                    fontSize = if (mask and 2 == 0) fontSize else real.fontSize,
                    fontWeight = if (mask and 4 == 0) fontWeight else real.fontWeight,
                    fontStyle = if (mask and 8 == 0) fontStyle else real.fontStyle,
                )
            )
        }
    }
}
