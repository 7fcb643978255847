// androidx.compose.ui.text.android.LayoutCompat_androidKt (Layout.getLineForOffset(offset, upstream))
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import android.text.Layout
import androidx.compose.ui.text.android.getLineForOffset

object t_2 {
    @JvmStatic
    fun c(layout: Layout, offset: Int, upstream: Boolean): Int = layout.getLineForOffset(offset, upstream)
}
