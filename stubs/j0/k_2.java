// androidx.compose.ui.node.ComposeUiNode
package j0;

import androidx.compose.ui.node.ComposeUiNode;

public final class k_2 {
    public static final ComposeUiNode.Companion e = ComposeUiNode.Companion;
}
