package app.quiz;

import androidx.compose.foundation.layout.b_2;
import app.level.LevelScreen;
import checks.NullChecks;
import core.UnitValue;
import fr.calrinex.eleve.Exercise;
import functions.ThreeArgFunction;
import layout.PixelScope;
import layout.PixelSpacer;
import runtime.UiComposer;
import ui.ModifierCompanion;
import widgets.TextComposables;

import java.util.Iterator;

/**
 * source 0 shows the exercise statement. Any other value shows the titled detailed solution.
 */
public final class ExerciseDetails implements ThreeArgFunction {
    public final Exercise exercise;
    public final int source;

    public ExerciseDetails(Exercise exercise, int source) {
        this.source = source;
        this.exercise = exercise;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.source;
        Exercise current = this.exercise;
        switch (i) {
            case 0:
                NullChecks.requireParam((PixelScope) scope, "$this$PixelPanel");
                UiComposer composer = (UiComposer) composerArg;
                // Bit 16 set with bit 1 clear means the inputs are unchanged, so the body is
                // skipped when allowed.
                if ((((Number) changedArg).intValue() & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                TextComposables.bodyText(current.getStatement(), Palette.white, LevelScreen.toSpUnit(23), null, false, composer, 384, 24);
                return unit;
            default:
                NullChecks.requireParam((PixelScope) scope, "$this$PixelPanel");
                UiComposer composer2 = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                TitleText.title("CORRIGÉ DÉTAILLÉ", Palette.yellow, LevelScreen.toSpUnit(10), null, 0, composer2, 390, 24);
                PixelSpacer.spacer(composer2, b_2.a(ModifierCompanion.INSTANCE, 8));
                // Each solution line is followed by a 6-unit spacer, so a spacer also follows the
                // last line. An empty solution shows only the title and the 8-unit gap.
                Iterator<String> it = current.getSolution().iterator();
                while (it.hasNext()) {
                    TextComposables.solutionLine(it.next(), LevelScreen.toSpUnit(21), Palette.white, composer2, 48);
                    PixelSpacer.spacer(composer2, b_2.a(ModifierCompanion.INSTANCE, 6));
                }
                return unit;
        }
    }
}
