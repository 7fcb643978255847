package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepRenderer implements Function2 {
    public final ProgressState context;
    public final Function1 action;
    public final Function0 first;
    public final Function0 second;
    public final Function0 fallback;
    public final long delay;
    public final int flags;

    public StepRenderer(ProgressState context, Function1 action, Function0 first, Function0 second,
            Function0 fallback, long delay, int flags) {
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
    public final Object invoke(Object o, Object o1) {
        // The second argument is unboxed only, so it must be a non-null Integer. Its value is
        // ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The lowest bit of flags is always set before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 fallback = this.fallback;
        long delay = this.delay;
        LevelScreen.drawWorldScreen(this.context, this.action, this.first, this.second, fallback, delay, composer, changed);
        return Unit.INSTANCE;
    }
}
