// androidx.compose.ui.geometry.Size
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package T

import androidx.compose.ui.geometry.Size

object f_2 {
    @JvmStatic
    fun b(size: Long) = Size(size).height

    @JvmStatic
    fun d(size: Long) = Size(size).width
}
