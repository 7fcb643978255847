// androidx.compose.ui.geometry.Offset
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package T

import androidx.compose.ui.geometry.Offset

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun c(offset: Long) = Offset(offset).getDistance()

        @JvmStatic
        fun d(offset: Long) = Offset(offset).x

        @JvmStatic
        fun e(offset: Long) = Offset(offset).y

        @JvmStatic
        fun g(offset: Long, other: Long) = (Offset(offset) - Offset(other)).packedValue

        @JvmStatic
        fun h(offset: Long, other: Long) = (Offset(offset) + Offset(other)).packedValue

        @JvmStatic
        fun i(offset: Long, operand: Float) = (Offset(offset) * operand).packedValue
    }
}
