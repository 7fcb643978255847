/*
 * Stores every argument of one LevelScreen.QuestionScreen call as a field and passes them back
 * unchanged, in the same order, whenever Compose invokes it with a Composer. The Integer argument
 * is unboxed but its value is not used. Only the saved flags are adjusted before the call.
 */
package app.quiz;

import app.level.LevelScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Relance LevelScreen.QuestionScreen avec les mêmes arguments lors d'une recomposition.
public final class QuestionScreenRestart implements Function2 {
    public final Level level;
    public final Function0 onBack;
    public final Function2 onFinish;
    public final int index;
    /**
     * score is a boxed Integer and is passed on as is, null included.
     */
    public final Integer score;
    public final String channel;
    public final String heroName;
    public final BossFight fight;
    public final Function0 onQuizEnd;
    public final int flags;

    public QuestionScreenRestart(Level level, Function0 onBack, Function2 onFinish, int index, Integer score, String channel, String heroName, BossFight fight, Function0 onQuizEnd, int flags) {
        this.level = level;
        this.onBack = onBack;
        this.onFinish = onFinish;
        this.index = index;
        this.score = score;
        this.channel = channel;
        this.heroName = heroName;
        this.fight = fight;
        this.onQuizEnd = onQuizEnd;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The saved flags get their lowest bit set and go through updateChangedFlags. The replayed
        // call receives these adjusted flags, not the raw ones from the first call.
        int a = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LevelScreen.QuestionScreen(level, onBack, onFinish, index, score, channel, heroName, fight, onQuizEnd, composer, a);
        return Unit.INSTANCE;
    }
}
