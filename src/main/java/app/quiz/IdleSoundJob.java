package app.quiz;

import async.Callback;
import core.UnitValue;
import coroutine.SuspendBlock;
import functions.TwoArgFunction;
import results.RenderUtils;
import scope.TaskScope;

/**
 * Plays the boss sound at volume 0.8 once, but only when both levelId and boss are null.
 */
public final class IdleSoundJob extends SuspendBlock implements TwoArgFunction {
    public final BossFight boss;
    public final Integer levelId;

    public IdleSoundJob(Integer num, BossFight boss, Callback completion) {
        this.levelId = num;
        this.boss = boss;
        super(2, completion);
    }

    @Override
    public final Callback create(Object value, Callback completion) {
        return new IdleSoundJob(this.levelId, this.boss, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh copy bound to the given completion and runs it at once. The
        // call always returns Unit.
        IdleSoundJob job = (IdleSoundJob) create((TaskScope) scope, (Callback) completion);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeBlock(unit);
        return unit;
    }

    @Override
    public final Object invokeBlock(Object result) {
        // If the block is resumed with a failure, it is rethrown before any sound plays.
        RenderUtils.throwIfFailure(result);
        if (this.levelId == null && this.boss == null) {
            SoundPlayer.play(SoundEffect.BOSS, 0.8f);
        }
        return UnitValue.INSTANCE;
    }
}
