/*
 * Two PixelPanel column bodies for one Exercise. The statement view is a single caption. The
 * solution view writes a title and a spacer of height 8, then renders each solution line as a
 * formula followed by a spacer of height 6, in list order.
 */
package app.quiz;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.Layout;
import app.level.LevelScreen;
import fr.calrinex.eleve.Exercise;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import formula.FormulaTextKt;

import java.util.Iterator;

/**
 * mode 0 shows the exercise statement. Any other value shows the titled detailed solution.
 */
public final class ExerciseDetails implements Function3 {
    public final Exercise exercise;
    public final int mode;

    public ExerciseDetails(Exercise exercise, int mode) {
        this.mode = mode;
        this.exercise = exercise;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Exercise current = this.exercise;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((ColumnScope) scope, "$this$PixelPanel");
                Composer composer = (Composer) composerArg;
                // Both branches skip the group when the change flags report nothing new and the
                // composer may skip.
                if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                PixelComposables.caption(current.getStatement(), Palette.white, LevelScreen.toSpUnit(23), null, 0, composer, 384, 24);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((ColumnScope) scope, "$this$PixelPanel");
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                PixelComposables.title("CORRIGÉ DÉTAILLÉ", Palette.yellow, LevelScreen.toSpUnit(10), null, 0, composer2, 390, 24);
                SpacerKt.Spacer(Layout.height(Modifier.Companion, 8), composer2, 0);
                // An empty solution list leaves only the title and first spacer. Each line, the
                // last one included, is followed by its own spacer.
                Iterator<String> it = current.getSolution().iterator();
                while (it.hasNext()) {
                    FormulaTextKt.FormulaText(it.next(), LevelScreen.toSpUnit(21), Palette.white, composer2, 48);
                    SpacerKt.Spacer(Layout.height(Modifier.Companion, 6), composer2, 0);
                }
                return unit;
        }
    }
}
