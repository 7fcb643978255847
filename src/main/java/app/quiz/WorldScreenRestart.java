/*
 * Callback that redraws the world screen. Each call hands the captured progress state, the
 * chapter, grimoire, profile and daily callbacks and the day value, together with the given
 * composer, to LevelScreen.drawWorldScreen.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorldScreenRestart implements Function2 {
    public final ProgressState progress;
    public final Function1 onChapter;
    public final Function0 onGrimoire;
    public final Function0 onProfile;
    public final Function0 onDaily;
    public final long day;
    public final int flags;

    public WorldScreenRestart(ProgressState progress, Function1 onChapter, Function0 onGrimoire, Function0 onProfile,
            Function0 onDaily, long day, int flags) {
        this.progress = progress;
        this.onChapter = onChapter;
        this.onGrimoire = onGrimoire;
        this.onProfile = onProfile;
        this.onDaily = onDaily;
        this.day = day;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer. The second must be a non-null Integer, though its
        // value is never read.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The lowest bit of flags is always set before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // day is a primitive long and goes through unchanged. With flags 0, updateChangedFlags
        // receives 1.
        Function0 onDaily = this.onDaily;
        long day = this.day;
        LevelScreen.drawWorldScreen(this.progress, this.onChapter, this.onGrimoire, this.onProfile, onDaily, day, composer, changed);
        return Unit.INSTANCE;
    }
}
