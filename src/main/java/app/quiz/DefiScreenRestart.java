/*
 * Holds the arguments of one LevelScreen.showDefi call and replays it when invoked with a
 * composer. The constructor copies progress, day, back callback, label and changed mask into
 * fields. invoke forwards them in that order after setting the low bit of the mask. The stored
 * mode only picks which switch branch runs.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes LevelScreen.showDefi with the captured arguments. Both mode branches make the
 * identical call, so mode does not change the result.
 */
public final class DefiScreenRestart implements Function2 {
    public final int mode;
    public final long $day;
    public final int $$changed;
    public final Function0 $onBack;
    public final String $label;
    public final ProgressState $progress;

    /**
     * mode is the last parameter and changed is the one before it, so two adjacent int arguments
     * can be swapped by a caller without any compile error.
     */
    public DefiScreenRestart(ProgressState progress, long day, Function0 onBack, String label, int changed, int mode) {
        this.mode = mode;
        this.$progress = progress;
        this.$day = day;
        this.$onBack = onBack;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Casting the first argument to Composer and unboxing the second as a Number both
                // throw on the wrong type, before showDefi runs.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // $$changed gets bit 0 set before updateChangedFlags. For example 6 | 1 = 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long day = this.$day;
                Function0 onBack = this.$onBack;
                String label = this.$label;
                LevelScreen.showDefi(this.$progress, day, onBack, label, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long day2 = this.$day;
                Function0 onBack2 = this.$onBack;
                String label2 = this.$label;
                LevelScreen.showDefi(this.$progress, day2, onBack2, label2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
