/*
 * Keeps the eight arguments of a LevelScreen.showQuizLevel call plus the changed bits, and repeats
 * that call with them each time invoke runs, passing the Composer it receives.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: calls the level screen again with the
 * captured arguments.
 */
public final class QuizLevelRestart implements Function2 {
    public final Level level;
    public final Function0 onBack;
    public final Function2 onDone;
    public final int startIndex;
    public final Integer score;
    public final String channel;
    public final String heroName;
    public final BossFight boss;
    public final int changed;

    /**
     * Parameter order matches the callee's, with changed last, so each field passes straight
     * through in invoke.
     */
    public QuizLevelRestart(Level level, Function0 onBack, Function2 onDone, int startIndex, Integer score, String channel, String heroName, BossFight boss, int changed) {
        super();
        this.level = level;
        this.onBack = onBack;
        this.onDone = onDone;
        this.startIndex = startIndex;
        this.score = score;
        this.channel = channel;
        this.heroName = heroName;
        this.boss = boss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed | 1 sets the force bit before updateChangedFlags; score stays a boxed Integer
        // and is passed on as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LevelScreen.showQuizLevel(level, onBack, onDone, startIndex, score, channel, heroName, boss, (Composer) composerArg, flags);
        return Unit.INSTANCE;
    }
}
