package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LevelContentRestart implements Function2 {
    public final Level level;
    public final Function0 onBack;
    public final Function2 onDone;
    public final String channel;
    public final String heroName;
    public final BossFight fight;
    public final Function0 onRetry;
    public final int flags;

    public LevelContentRestart(Level level, Function0 onBack, Function2 onDone, String channel,
                         String heroName, BossFight fight, Function0 onRetry, int flags) {
        this.level = level;
        this.onBack = onBack;
        this.onDone = onDone;
        this.channel = channel;
        this.heroName = heroName;
        this.fight = fight;
        this.onRetry = onRetry;
        this.flags = flags;
    }

    /**
     * Renders LevelScreen.LevelContent with the stored arguments, passed in constructor order,
     * followed by the composer.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer. The second is unboxed only, so a non-Integer or
        // null throws, and its value is ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The lowest bit of flags is always set before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LevelScreen.LevelContent(
                level, onBack, onDone, channel, heroName, fight, onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
