// Stands for androidx.compose.runtime.internal.ComposableLambdaKt: b is rememberComposableLambda(key, true, block)
package J;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class g_2 {
    public static b_2 b(int key, Object block, Composer composer) {
        return new b_2(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0));
    }
}
