package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws BossScreensKt.GrimoireScreen again with the progress state and callbacks captured at
 * construction.
 */
public final class ScreenSection implements Function2 {
    public final ProgressState progress;
    public final Function0 backTask;
    public final Function1 handler;
    public final Function0 nextTask;
    public final int flags;

    public ScreenSection(ProgressState progressState, Function0 answerTask, Function1 clickHandler, Function0 answerTask2, int i) {
        this.progress = progressState;
        this.backTask = answerTask;
        this.handler = clickHandler;
        this.nextTask = answerTask2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, but its value is ignored. Flags go on with the
        // low bit set.
        BossScreensKt.GrimoireScreen(this.progress, this.backTask, this.handler, this.nextTask, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
