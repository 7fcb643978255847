/*
 * Replays LevelScreen.levelUpDialog with the captured level number, continue handler and
 * visibility flag, so the dialog can be redrawn with identical arguments each time invoke runs.
 */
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
public final class LevelUpDialogRestart implements Function2 {
    public final int newLevel;
    public final Function0 onContinue;
    public final boolean visible;
    public final int changed;

    public LevelUpDialogRestart(int newLevel, Function0 onContinue, boolean visible, int changed) {
        super();
        this.newLevel = newLevel;
        this.onContinue = onContinue;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0, Compose's force flag, is set on the captured changed value; the int passed to
        // invoke plays no part in the flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LevelScreen.levelUpDialog(newLevel, onContinue, visible, composer, flags);
        return Unit.INSTANCE;
    }
}
