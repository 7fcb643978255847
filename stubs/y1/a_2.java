// kotlin.ResultKt, kotlin.math.MathKt and androidx.tracing.Trace (members merged into one holder)
package y1;

import androidx.tracing.Trace;
import kotlin.ResultKt;
import kotlin.math.MathKt;

public final class a_2 {
    public static boolean L() {
        return Trace.isEnabled();
    }

    public static int V(float value) {
        return MathKt.roundToInt(value);
    }

    public static void c0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object u(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
