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
public final class DefiComposable implements Function2 {
    public final long $answerColor;
    public final int $$changed;
    public final boolean $answered;
    public final DefiOutcome $onResult;
    public final ProgressState $modifier;
    public final Defi $defi;

    public DefiComposable(ProgressState modifier, Defi defi, long answerColor, boolean answered, DefiOutcome onResult, int changed) {
        this.$modifier = modifier;
        this.$defi = defi;
        this.$answerColor = answerColor;
        this.$answered = answered;
        this.$onResult = onResult;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of $$changed is forced on before updateChangedFlags. For example 4 | 1 = 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProgressState modifier = this.$modifier;
        Defi defi = this.$defi;
        long buf = this.$answerColor;
        boolean it = this.$answered;
        DefiOutcome p = this.$onResult;
        LevelScreen.defiResult(modifier, defi, buf, it, p, composer, changed);
        return Unit.INSTANCE;
    }
}
