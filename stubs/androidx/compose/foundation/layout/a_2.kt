// androidx.compose.foundation.layout.PaddingKt and androidx.compose.foundation.layout.OffsetKt
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    @JvmStatic
    fun c(modifier: Modifier, x: Float, y: Float) = modifier.offset(x.dp, y.dp)

    @JvmStatic
    fun d(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic
    fun e(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun f(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
