package scroll;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;

import kotlin.jvm.functions.Function1;
/**
 * Holds one Function1 for horizontal and one for vertical scrolling; both start null.
 */
public final class ScrollNode extends Modifier.Node implements DelegatableNode {

    public Function1 horizontalScroll;

    public Function1 verticalScroll;
}
