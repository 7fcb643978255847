// kotlin.ResultKt, kotlin.math.MathKt, androidx.tracing.Trace, the project's graph scale and battle HUD (members merged into one holder)
package y1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.tracing.Trace;
import app.quiz.BossFight;
import app.render.RenderUtils;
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

    public static void b(BossFight fight, String heroName, Modifier modifier, Composer composer, int changed) {
        RenderUtils.ChapterHeader(fight, heroName, modifier, composer, changed);
    }

    public static void c(BossFight fight, int xp, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onContinue,
            kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        RenderUtils.EndOfBattleContent(fight, xp, onRetry, onContinue, onBack, composer, changed);
    }
}
