// kotlin.ResultKt, kotlin.math.MathKt, androidx.tracing.Trace and the project's graph scale (members merged into one holder)
package y1;

import androidx.tracing.Trace;
import app.quiz.GraphScaleKt;
import fr.calrinex.eleve.GraphSpec;
import kotlin.ResultKt;
import kotlin.math.MathKt;

public final class a_2 {
    public static boolean L() {
        return Trace.isEnabled();
    }

    public static float g(float pad, GraphSpec graph, float width, double x) {
        return GraphScaleKt.graphX(pad, graph, width, x);
    }

    public static float h(float pad, GraphSpec graph, float height, double y) {
        return GraphScaleKt.graphY(pad, graph, height, y);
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
