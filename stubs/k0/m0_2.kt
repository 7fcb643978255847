// androidx.compose.ui.platform.ComposeView (final, so this view holds one and hands on to it)
package k0

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

class m0_2(context: Context) : FrameLayout(context) {
    private val view = ComposeView(context).also { addView(it) }

    fun setParentCompositionContext(parent: CompositionContext?) = view.setParentCompositionContext(parent)

    fun setContent(content: @Composable () -> Unit) = view.setContent(content)
}
