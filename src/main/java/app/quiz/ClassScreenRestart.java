package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: calls one of two composables again with the
 * captured arguments, chosen by {@code kind}.
 */
public final class ClassScreenRestart implements Function2 {
    public final int kind;
    public final Object target;
    public final String className;
    public final boolean enabled;
    public final int changed;

    /**
     * This constructor always sets kind 1 with a ProgressState target. The other always sets kind
     * 0 with a Function0 target, so the casts in invoke match when built through these constructors.
     */
    public ClassScreenRestart(ProgressState progress, String className, boolean unlocked, int changed) {
        super();
        this.kind = 1;
        this.target = progress;
        this.className = className;
        this.enabled = unlocked;
        this.changed = changed;
    }

    public ClassScreenRestart(String className, Function0 onContinue, boolean enabled, int changed) {
        super();
        this.kind = 0;
        this.className = className;
        this.target = onContinue;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is unused. The captured mask with bit 0 set is passed
                // on.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LevelScreen.showNewClassIntro(className, (Function0) target, enabled, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LevelScreen.drawClassHeaderRow((ProgressState) target, className, enabled, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
