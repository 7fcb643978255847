// Stands for androidx.compose.runtime.internal.ComposableLambdaImpl: its block gets the composer wrapped in a B.u_2
package J;

import B.u_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class b_2 implements Function2, Function3, v1.f_2 {
    private final ComposableLambda lambda;

    b_2(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    public b_2(int key, Object block, boolean tracked) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, block));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke(new u_2((Composer) composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, new u_2((Composer) composer), (Integer) changed);
    }

    public Object h(Object p1, Object composer, Object changed) {
        return invoke(p1, composer, changed);
    }
}
