package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: calls the level-up dialog again with the
 * captured arguments.
 */
public final class ButtonLambda implements Function2 {
    public final int kind;
    public final Function0 task;
    public final boolean enabled;
    public final int changed;

    /**
     * kind here is passed through to levelUpDialog, not used to pick a callee.
     */
    public ButtonLambda(int kind, Function0 task, boolean enabled, int changed) {
        super();
        this.kind = kind;
        this.task = task;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is unused. The captured mask with bit 0 set is passed on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LevelScreen.levelUpDialog(kind, task, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
