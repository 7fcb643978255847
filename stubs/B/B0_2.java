// Stands for androidx.compose.runtime.ScopeUpdateScope (RecomposeScopeImpl): d is the block updateScope takes
package B;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class B0_2 {
    public Function2 d;

    // The block is read from d when the scope recomposes, and gets the composer wrapped.
    public B0_2(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            d.invoke(new u_2(composer), changed);
            return Unit.INSTANCE;
        });
    }
}
