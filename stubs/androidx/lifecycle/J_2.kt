// androidx.lifecycle.ViewTreeLifecycleOwner
package androidx.lifecycle

import android.view.View

object J_2 {
    @JvmStatic
    fun e(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
}
