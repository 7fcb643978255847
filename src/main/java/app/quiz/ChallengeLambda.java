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
public final class ChallengeLambda implements Function2 {
    public final Level level;
    public final Function0 task;
    public final Function2 content;
    public final int index;
    public final Integer score;
    public final String title;
    public final String subtitle;
    public final BossFight boss;
    public final int changed;

    public ChallengeLambda(Level level, Function0 task, Function2 content, int index, Integer score, String title, String subtitle, BossFight boss, int changed) {
        super();
        this.level = level;
        this.task = task;
        this.content = content;
        this.index = index;
        this.score = score;
        this.title = title;
        this.subtitle = subtitle;
        this.boss = boss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The incoming changed value is unused. The captured mask with bit 0 set is passed so the
        // level screen runs again with exactly the captured arguments.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LevelScreen.showLevelDone(level, task, content, index, score, title, subtitle, boss, (Composer) composerArg, flags);
        return Unit.INSTANCE;
    }
}
