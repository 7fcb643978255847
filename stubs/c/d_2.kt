// androidx.activity.compose.ComponentActivityKt.DefaultActivityContentLayoutParams (private there, so an equal one)
package c

import android.view.ViewGroup

object d_2 {
    @JvmField
    val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
