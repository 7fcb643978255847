package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.calrinex.eleve.GBoss;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: calls the challenge screen again with the
 * captured arguments.
 */
public final class BossLambda implements Function2 {
    public final int kind;
    public final GBoss boss;
    public final List choices;
    public final String prompt;
    public final Function0 task;
    public final Function2 content;
    public final Function0 doneTask;
    public final BossFight fight;
    public final int index;
    public final Integer score;
    public final Integer total;
    public final int changed;

    public BossLambda(GBoss boss, List choices, String prompt, Function0 task, Function2 content, Function0 doneTask, BossFight fight, int index, Integer score, Integer total, int changed, int kind) {
        super();
        this.kind = kind;
        this.boss = boss;
        this.choices = choices;
        this.prompt = prompt;
        this.task = task;
        this.content = content;
        this.doneTask = doneTask;
        this.fight = fight;
        this.index = index;
        this.score = score;
        this.total = total;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both kinds make the same call with the same captured arguments, so kind does not change
        // behaviour here.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is unused. The captured mask with bit 0 set is passed
                // on.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // score and total are passed on boxed, exactly as captured.
                Integer currentScore = score;
                Integer currentTotal = total;
                BossScreensKt.ChallengeScreen(boss, choices, prompt, task, content, doneTask, fight, index, currentScore, currentTotal, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Integer currentScore = score;
                Integer currentTotal = total;
                BossScreensKt.ChallengeScreen(boss, choices, prompt, task, content, doneTask, fight, index, currentScore, currentTotal, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
