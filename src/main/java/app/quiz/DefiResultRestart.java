/*
 * Stores the arguments of one LevelScreen.defiResult call and replays it on invoke. A Composer
 * arrives as the first argument, and the captured progress, defi, day, solved flag and outcome are
 * forwarded in that order. The changed mask is rebuilt from the stored value.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.Defi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes LevelScreen.defiResult with the captured arguments. The order of the values passed
 * must match that method's parameters.
 */
public final class DefiResultRestart implements Function2 {
    public final long $day;
    public final int $$changed;
    public final boolean $solved;
    public final DefiOutcome $outcome;
    public final ProgressState $progress;
    public final Defi $defi;

    /**
     * Parameter order differs from field declaration order, but each value goes to its matching
     * field, so only this parameter order matters to callers.
     */
    public DefiResultRestart(ProgressState progress, Defi defi, long day, boolean solved, DefiOutcome outcome, int changed) {
        this.$progress = progress;
        this.$defi = defi;
        this.$day = day;
        this.$solved = solved;
        this.$outcome = outcome;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException, and the second must be a Number
        // even though its value is dropped.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of $$changed is forced on before updateChangedFlags. For example 4 | 1 = 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProgressState progress = this.$progress;
        Defi defi = this.$defi;
        long day = this.$day;
        boolean solved = this.$solved;
        DefiOutcome outcome = this.$outcome;
        LevelScreen.defiResult(progress, defi, day, solved, outcome, composer, changed);
        return Unit.INSTANCE;
    }
}
