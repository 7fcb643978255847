/*
 * Holds the arguments of a BossScreensKt.BossFightScreen call (progress, boss id, back handler,
 * changed bits) and replays that call with the same values each time invoke runs with a Composer.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: calls the boss fight screen again with the
 * captured arguments.
 */
public final class BossFightScreenRestart implements Function2 {
    public final int kind;
    public final ProgressState progress;
    public final String bossId;
    public final Function0 onBack;
    public final int changed;

    /**
     * The arguments arrive in a different order from the fields: kind comes last, and it is stored
     * only to pick a switch branch.
     */
    public BossFightScreenRestart(ProgressState progress, String bossId, Function0 onBack, int changed, int kind) {
        super();
        this.kind = kind;
        this.progress = progress;
        this.bossId = bossId;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the identical BossFightScreen call with flags built from changed | 1,
        // so every kind value gives the same result; only the place where composerArg is cast
        // differs.
        switch (kind) {
            case 0: {
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BossScreensKt.BossFightScreen(progress, bossId, onBack, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BossScreensKt.BossFightScreen(progress, bossId, onBack, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
