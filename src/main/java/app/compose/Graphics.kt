// Members of ui-graphics that Java cannot call by name: Color is a value class, and the members that
// take or give a Color, Dp, Offset or Size have mangled JVM names. Each hands on to the member it is
// named after. Where a call passes `defaults`, it is the mask of the arguments left at their
// defaults, as Java passes it to a Kotlin function with default arguments.
@file:JvmName("Graphics")

package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** Color.box-impl: a packed colour as a Color object, as maps and lists hold it. */
@JvmName("boxColor")
fun boxColor(value: Long): Color? = Color(value.toULong())

/** Color.unbox-impl: the packed colour of a Color object. */
@JvmName("unboxColor")
fun unboxColor(color: Color?): Long = color!!.value.toLong()

/** Color.copy(alpha = alpha). */
@JvmName("copy")
fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** Color.White. */
@JvmName("getWhite")
fun getWhite(): Color = Color.White

/** Density.toPx(Dp), with the draw scope's density. */
@JvmName("toPx")
fun toPx(scope: DrawScope, dp: Dp): Float = with(scope) { dp.toPx() }

/** DrawScope.size. */
@JvmName("getSize")
fun getSize(scope: DrawScope): Size = scope.size

/**
 * DrawScope.drawLine; defaults 32 leaves pathEffect at null. Cap, alpha, colour filter and blend
 * mode (16, 64, 128, 256) are always left at their defaults.
 */
@JvmName("drawLine")
fun drawLine(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, pathEffect: PathEffect?, defaults: Int) =
    scope.drawLine(color, start, end, strokeWidth, pathEffect = if (defaults and 32 != 0) null else pathEffect)

/**
 * DrawScope.drawRect; defaults 2 and 4 together leave topLeft and size at theirs, the whole draw
 * area. Alpha, style, colour filter and blend mode (8 to 64) are always left at their defaults.
 */
@JvmName("drawRect")
fun drawRect(scope: DrawScope, color: Color, topLeft: Offset, size: Size, defaults: Int) =
    if (defaults and 6 == 6) scope.drawRect(color) else scope.drawRect(color, topLeft, size)

/** DrawScope.drawPath in one colour. */
@JvmName("drawPath")
fun drawPath(scope: DrawScope, path: Path, color: Color) = scope.drawPath(path, color)
