// androidx.compose.foundation.layout.SizeKt
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmField val a = Modifier.fillMaxWidth()
    @JvmField val b = Modifier.fillMaxSize()

    @JvmStatic
    fun a(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic
    fun d(modifier: Modifier, size: Float) = modifier.size(size.dp)

    @JvmStatic
    fun e(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun g(modifier: Modifier, width: Float) = modifier.width(width.dp)
}
