/*
 * A Function2 that Compose can call with a Composer and a boxed Integer to run the end-of-battle
 * content again; its six fields are set once by the constructor and only read by invoke.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws RenderUtils.EndOfBattleContent again with the fight, xp and three callbacks. flags goes
 * on with its low bit set.
 */
public final class BattleEndRestart implements Function2 {
    public final BossFight fight;
    public final int xp;
    public final Function0 onRetry;
    public final Function0 onContinue;
    public final Function0 onQuit;
    public final int flags;

    public BattleEndRestart(BossFight fight, int xp, Function0 onRetry, Function0 onContinue, Function0 onQuit, int flags) {
        this.fight = fight;
        this.xp = xp;
        this.onRetry = onRetry;
        this.onContinue = onContinue;
        this.onQuit = onQuit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails with a ClassCastException if the first argument is not a Composer, and
        // the Integer is unboxed but dropped, so only the stored flags reach the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        app.render.RenderUtils.EndOfBattleContent(this.fight, this.xp, this.onRetry, this.onContinue, this.onQuit, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
