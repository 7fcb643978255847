package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.progress.ProgressState;
import kotlin.Unit;
import v1.a_2;
import v1.c_2;
import v1.e_2;

/**
 * Draws BossScreensKt.GrimoireScreen again with the progress state and callbacks captured at
 * construction.
 */
public final class ScreenSection implements e_2 {
    public final ProgressState progress;
    public final a_2 backTask;
    public final c_2 handler;
    public final a_2 nextTask;
    public final int flags;

    public ScreenSection(ProgressState progressState, a_2 answerTask, c_2 clickHandler, a_2 answerTask2, int i) {
        this.progress = progressState;
        this.backTask = answerTask;
        this.handler = clickHandler;
        this.nextTask = answerTask2;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, but its value is ignored. Flags go on with the
        // low bit set.
        BossScreensKt.GrimoireScreen(this.progress, this.backTask, this.handler, this.nextTask, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
