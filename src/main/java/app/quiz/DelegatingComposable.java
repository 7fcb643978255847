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
public final class DelegatingComposable implements Function2 {
    public final int mode;
    public final long $answerColor;
    public final int $$changed;
    public final Function0 $onAnswer;
    public final String $text;
    public final ProgressState $modifier;

    public DelegatingComposable(ProgressState modifier, long answerColor, Function0 onAnswer, String text, int changed, int i) {
        this.mode = i;
        this.$modifier = modifier;
        this.$answerColor = answerColor;
        this.$onAnswer = onAnswer;
        this.$text = text;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // $$changed gets bit 0 set before updateChangedFlags. For example 6 | 1 = 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long buf = this.$answerColor;
                Function0 p = this.$onAnswer;
                String text = this.$text;
                LevelScreen.showDefi(this.$modifier, buf, p, text, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long $linesLength = this.$answerColor;
                Function0 p2 = this.$onAnswer;
                String text2 = this.$text;
                LevelScreen.showDefi(this.$modifier, $linesLength, p2, text2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
