// kotlin.jvm.functions.Function2 (the ComposeUiNode setters)
package j0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h_2<T> implements Function2<ComposeUiNode, T, Unit> {
    private final Function2<ComposeUiNode, T, Unit> setter;

    public h_2(Function2<ComposeUiNode, T, Unit> setter) {
        this.setter = setter;
    }

    @Override
    public Unit invoke(ComposeUiNode node, T value) {
        return setter.invoke(node, value);
    }
}
