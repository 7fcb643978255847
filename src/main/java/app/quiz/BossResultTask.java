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

/**
 * Sets resultState once, after the fight leaves FIGHT.
 */
public final class BossResultTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BossFight boss;
    public final Integer presetBadgeId;
    public final Function2 computeResult;
    public final MutableState resultState;
    public final MutableIntState resolver;

    public BossResultTask(BossFight bossFight, Integer num, Function2 composeFunction, MutableState mutableState, MutableIntState intState, Continuation continuation) {
        super(2, continuation);
        this.boss = bossFight;
        this.presetBadgeId = num;
        this.computeResult = composeFunction;
        this.resultState = mutableState;
        this.resolver = intState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BossResultTask(this.boss, this.presetBadgeId, this.computeResult, this.resultState, this.resolver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BossResultTask bossResultTask = (BossResultTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bossResultTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BossFight bossFight = this.boss;
        if (bossFight.getState() != BattleOutcome.FIGHT) {
            // Reading the static field makes Java initialise BossScreensKt. The value itself is
            // discarded.
            List list = BossScreensKt.tierColors;
            MutableState mutableState = this.resultState;
            // A value that is already set is kept, so running again never recomputes it.
            if (((Integer) mutableState.getValue()) == null) {
                Integer num = this.presetBadgeId;
                // presetBadgeId takes priority. Otherwise computeResult receives whether the
                // outcome is VICTORY (KO and FLED both give false) and the resolver's current
                // value.
                if (num == null) {
                    Boolean victory = bossFight.getState() == BattleOutcome.VICTORY;
                    num = (Integer) this.computeResult.invoke(victory, Integer.valueOf(this.resolver.getIntValue()));
                }
                mutableState.setValue(num);
            }
        }
        return Unit.INSTANCE;
    }
}
