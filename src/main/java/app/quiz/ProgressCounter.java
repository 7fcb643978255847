/*
 * Three composable bodies behind one Function2, used as slot content. The two counter modes read a
 * zero-based index from a MutableIntState and a total from a Level. The last mode remembers a
 * LoadContentCoroutine built from a QuestLoader and a ProgressState, launches it once, and renders
 * the nav item from the same ProgressState.
 */
package app.quiz;

import app.level.LevelScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.progress.ProgressState;

/**
 * mode picks what is rendered. 0 is an exercise counter, 1 is a page counter, and any other
 * value starts content loading and renders the nav item. The casts of target and progress depend
 * on mode.
 */
public final class ProgressCounter implements Function2 {
    public final Object target;
    public final int mode;
    public final Object progress;

    public ProgressCounter(Object target, int mode, Object progress) {
        this.mode = mode;
        this.target = target;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Object progressValue = this.progress;
        Object targetValue = this.target;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                // All three branches skip the group when the change flags report nothing new and
                // the composer may skip.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The index is zero-based, so index 0 with 5 exercises shows "1/5". The total is
                // read again from the Level on each composition.
                PixelComposables.title(((MutableIntState) progressValue).getIntValue() + 1 + "/" + ((Level) targetValue).getExercises().size(), Palette.purple, LevelScreen.toSpUnit(9), null, 0, composer, 384, 24);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                PixelComposables.title(((MutableIntState) progressValue).getIntValue() + 1 + "/" + ((Level) targetValue).getPages().size(), Palette.purple, LevelScreen.toSpUnit(9), null, 0, composer2, 384, 24);
                return unit;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                composer3.startReplaceGroup(14553859);
                QuestLoader loader = (QuestLoader) targetValue;
                // Both changed() calls run because | does not short-circuit, so each value is
                // recorded on every composition.
                boolean changed = composer3.changed(loader) | composer3.changed((ProgressState) progressValue);
                Object remembered = composer3.rememberedValue();
                // A new coroutine object is built only on first composition or when the loader or
                // progress changed. Otherwise the remembered one is reused.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new LoadContentCoroutine(loader, (ProgressState) progressValue);
                    composer3.updateRememberedValue(remembered);
                }
                composer3.endReplaceGroup();
                // With Unit as its key, the effect starts once when this enters composition, and a
                // later new coroutine object does not restart it.
                EffectsKt.LaunchedEffect(unit, (Function2) remembered, composer3, 0);
                LevelScreen.renderItem((ProgressState) progressValue, null, composer3, 0);
                return unit;
        }
    }
}
