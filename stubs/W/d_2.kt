// androidx.compose.ui.graphics.drawscope.DrawScope
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package W

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class d_2(scope: DrawScope) : DrawScope by scope {
    fun L(dp: Float) = Dp(dp).toPx()

    fun e() = size.packedValue

    companion object {
        @JvmStatic
        fun I(scope: d_2, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: PathEffect?, defaults: Int) =
            scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth, pathEffect = pathEffect)

        @JvmStatic
        fun Q(scope: d_2, color: Long, topLeft: Long, size: Long, defaults: Int) =
            if (defaults and 6 == 6) scope.drawRect(Color(color.toULong()))
            else scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))

        @JvmStatic
        fun o(scope: d_2, path: U.h_2, color: Long) = scope.drawPath(path.a.asComposePath(), Color(color.toULong()))
    }
}
