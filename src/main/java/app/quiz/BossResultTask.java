/*
 * Coroutine body that fills a result state once the battle has ended, without suspending. When the
 * fight's outcome is no longer FIGHT and the result state is still null, it stores either the
 * preset result or a value computed from the outcome and the correctCount state.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BossResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BossFight boss;
    public final Integer presetResult;
    /**
     * Called with a Boolean and an Integer; the cast in invokeSuspend requires it to return an
     * Integer.
     */
    public final Function2 computeResult;
    public final MutableState resultState;
    public final MutableIntState correctCount;

    public BossResultTask(BossFight boss, Integer presetResult, Function2 computeResult, MutableState resultState, MutableIntState correctCount, Continuation continuation) {
        super(2, continuation);
        this.boss = boss;
        this.presetResult = presetResult;
        this.computeResult = computeResult;
        this.resultState = resultState;
        this.correctCount = correctCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BossResultTask(this.boss, this.presetResult, this.computeResult, this.resultState, this.correctCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy immediately and returns Unit without suspending.
        BossResultTask bossResultTask = (BossResultTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bossResultTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BossFight bossFight = this.boss;
        // While the fight is still on, nothing is written.
        if (bossFight.getState() != BattleOutcome.FIGHT) {
            List list = BossScreensKt.tierColors;
            MutableState resultState = this.resultState;
            // An existing result is kept, so the result is set at most once even if the task runs
            // again.
            if (((Integer) resultState.getValue()) == null) {
                Integer value = this.presetResult;
                // presetResult takes priority. Otherwise computeResult receives whether the
                // outcome is VICTORY (KO and FLED both give false) and the correctCount's current
                // value.
                if (value == null) {
                    Boolean victory = bossFight.getState() == BattleOutcome.VICTORY;
                    value = (Integer) this.computeResult.invoke(victory, Integer.valueOf(this.correctCount.getIntValue()));
                }
                resultState.setValue(value);
            }
        }
        return Unit.INSTANCE;
    }
}
