/*
 * Compose callback that draws the grimoire screen again. It ignores the int argument and calls
 * BossScreensKt.GrimoireScreen with the progress, three navigation callbacks and the flags
 * captured at construction.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GrimoireScreenRestart implements Function2 {
    public final ProgressState progress;
    public final Function0 onBack;
    public final Function1 onBoss;
    public final Function0 onSheets;
    public final int flags;

    public GrimoireScreenRestart(ProgressState progress, Function0 onBack, Function1 onBoss, Function0 onSheets, int flags) {
        this.progress = progress;
        this.onBack = onBack;
        this.onBoss = onBoss;
        this.onSheets = onSheets;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of the captured flags is set before updateChangedFlags derives the value
        // passed on.
        BossScreensKt.GrimoireScreen(this.progress, this.onBack, this.onBoss, this.onSheets, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
