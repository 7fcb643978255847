// androidx.compose.ui.geometry.OffsetKt, SizeKt, androidx.compose.ui.draw.ScaleKt and kotlin.ranges.RangesKt (merged holder)
package b0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

object c_2 {
    @JvmStatic
    @JvmName("h")
    fun h(x: Float, y: Float): Offset = Offset(x, y)

    @JvmStatic
    @JvmName("j")
    fun j(width: Float, height: Float): Size = Size(width, height)

    @JvmStatic
    fun c0(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)

    @JvmStatic
    fun t(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)

    @JvmStatic
    fun u(value: Float, maximumValue: Float): Float = value.coerceAtMost(maximumValue)

    @JvmStatic
    fun w(value: Float, minimumValue: Float, maximumValue: Float): Float = value.coerceIn(minimumValue, maximumValue)

    @JvmStatic
    fun x(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
