package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws RenderUtils.EndOfBattleContent again with the fight, screenX and three callbacks. flags goes
 * on with its low bit set.
 */
public final class ScreenPanelAction implements Function2 {
    public final BossFight boss;
    public final int screenX;
    public final Function0 onRetry;
    public final Function0 onContinue;
    public final Function0 onQuit;
    public final int flags;

    public ScreenPanelAction(BossFight bossFight, int i, Function0 answerTask, Function0 answerTask2, Function0 answerTask3, int i2) {
        this.boss = bossFight;
        this.screenX = i;
        this.onRetry = answerTask;
        this.onContinue = answerTask2;
        this.onQuit = answerTask3;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        app.render.RenderUtils.EndOfBattleContent(this.boss, this.screenX, this.onRetry, this.onContinue, this.onQuit, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
