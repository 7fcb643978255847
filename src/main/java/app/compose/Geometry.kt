// Members of ui-geometry that Java cannot call by name: Offset and Size are value classes, so their
// members have mangled JVM names. Each hands on to the member it is named after.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("Geometry")

package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Offset.box-impl: a packed offset as an Offset object. */
@JvmName("boxOffset")
fun boxOffset(value: Long): Offset? = Offset(value)

/** Offset.unbox-impl: the packed offset of an Offset object. */
@JvmName("unboxOffset")
fun unboxOffset(offset: Offset?): Long = offset!!.packedValue

/** Offset.x. */
@JvmName("getX")
fun getX(offset: Offset): Float = offset.x

/** Offset.y. */
@JvmName("getY")
fun getY(offset: Offset): Float = offset.y

/** Offset.getDistance(). */
@JvmName("getDistance")
fun getDistance(offset: Offset): Float = offset.getDistance()

/** Offset.minus(Offset). */
@JvmName("minus")
fun minus(offset: Offset, other: Offset): Offset = offset - other

/** Offset.plus(Offset). */
@JvmName("plus")
fun plus(offset: Offset, other: Offset): Offset = offset + other

/** Offset.times(Float). */
@JvmName("times")
fun times(offset: Offset, operand: Float): Offset = offset * operand

/** Size.width. */
@JvmName("getWidth")
fun getWidth(size: Size): Float = size.width

/** Size.height. */
@JvmName("getHeight")
fun getHeight(size: Size): Float = size.height
