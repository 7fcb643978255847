/*
 * Callback that redraws one level page: each call forwards the captured level, page number and
 * callbacks, together with the given composer, to LevelScreen.levelPage.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.calrinex.eleve.Level;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LevelPageRestart implements Function2 {
    public final Level level;
    public final int page;
    public final Function0 onBack;
    public final Function2 onDone;
    public final int flags;

    public LevelPageRestart(Level level, int page, Function0 onBack,
            Function2 onDone, int flags) {
        this.level   = level;
        this.page   = page;
        this.onBack  = onBack;
        this.onDone    = onDone;
        this.flags   = flags;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer. The second must be a non-null Integer, and its
        // value goes unused. With flags 6, updateChangedFlags receives 7.
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit of flags is always set before updateChangedFlags. page goes on unchanged.
        LevelScreen.levelPage(level, page, onBack, onDone, c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
