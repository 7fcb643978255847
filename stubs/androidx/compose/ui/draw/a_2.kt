// androidx.compose.ui.draw.DrawModifierKt
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, onDraw: (Any?) -> Any?) = modifier.drawBehind { onDraw(W.d_2(this)) }
}
