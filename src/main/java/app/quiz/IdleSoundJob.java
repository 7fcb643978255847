/*
 * Coroutine body that plays a sound when launched, gated on both a null levelId and a non-null
 * boss. invoke creates a new instance through create, runs invokeSuspend at once and returns Unit.
 * Nothing in the body suspends, so it finishes within that call.
 */
package app.quiz;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Plays the boss sound at volume 0.8 once, but only when levelId is null and a boss is given.
 */
public final class IdleSoundJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BossFight boss;
    public final Integer levelId;

    public IdleSoundJob(Integer levelId, BossFight boss, Continuation completion) {
        super(2, completion);
        this.levelId = levelId;
        this.boss = boss;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies levelId and boss into the new instance. The value argument is not used.
        return new IdleSoundJob(this.levelId, this.boss, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        IdleSoundJob job = (IdleSoundJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.levelId == null && this.boss != null) {
            SoundPlayer.play(SoundEffect.BOSS, 0.8f);
        }
        return Unit.INSTANCE;
    }
}
