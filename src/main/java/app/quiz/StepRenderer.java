package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import kotlin.Unit;
import v1.a_2;
import v1.c_2;
import v1.e_2;

public final class StepRenderer implements e_2 {
    public final ProgressState context;
    public final c_2 action;
    public final a_2 first;
    public final a_2 second;
    public final a_2 fallback;
    public final long delay;
    public final int flags;

    public StepRenderer(ProgressState context, c_2 action, a_2 first, a_2 second,
            a_2 fallback, long delay, int flags) {
        this.context = context;
        this.action = action;
        this.first = first;
        this.second = second;
        this.fallback = fallback;
        this.delay = delay;
        this.flags = flags;
    }

    /**
     * Calls drawWorldScreen with the stored fields in constructor order, followed by the composer
     * and changed values.
     */
    @Override
    public final Object i(Object o, Object o1) {
        // The second argument is unboxed only, so it must be a non-null Integer. Its value is
        // ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The lowest bit of flags is always set before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        a_2 fallback = this.fallback;
        long delay = this.delay;
        LevelScreen.drawWorldScreen(this.context, this.action, this.first, this.second, fallback, delay, composer, changed);
        return Unit.INSTANCE;
    }
}
