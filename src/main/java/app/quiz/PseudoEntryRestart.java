/*
 * Compose callback that draws the pseudo entry screen again. It calls LevelScreen.pseudoEntry with
 * the initial text, the intro flag, the back and done callbacks and the flags captured at
 * construction.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PseudoEntryRestart implements Function2 {
    public final String initial;
    public final boolean needsIntro;
    public final Function0 onBack;
    public final Function1 onDone;
    public final int flags;

    public PseudoEntryRestart(String initial, boolean needsIntro, Function0 onBack, Function1 onDone, int flags) {
        this.initial = initial;
        this.needsIntro = needsIntro;
        this.onBack = onBack;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int argument is ignored, and the low bit of the captured flags is set before
        // updateChangedFlags computes the value passed on.
        LevelScreen.pseudoEntry(this.initial, this.needsIntro, this.onBack, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
