/*
 * Coroutine body that plays the BOSS sound once when a BossFight is present, with no suspension
 * point. It runs as a suspend lambda taking a CoroutineScope, and create copies it with a new
 * continuation so each run starts from a fresh instance.
 */
package app.quiz;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BossIntroSoundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BossFight boss;

    public BossIntroSoundTask(BossFight boss, Continuation continuation) {
        super(2, continuation);
        this.boss = boss;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the same fight and takes the given continuation.
        return new BossIntroSoundTask(this.boss, continuation);
    }

    /**
     * Builds a fresh copy through create and runs it straight away with Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BossIntroSoundTask bossIntroSoundTask = (BossIntroSoundTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bossIntroSoundTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // The sound plays when the effect starts for a fight.
        if (this.boss != null) {
            SoundPlayer.play(SoundEffect.BOSS, 0.8f);
        }
        return Unit.INSTANCE;
    }
}
