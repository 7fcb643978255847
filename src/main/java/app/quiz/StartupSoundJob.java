package app.quiz;

import async.Callback;
import core.UnitValue;
import coroutine.SuspendBlock;
import functions.TwoArgFunction;
import results.RenderUtils;
import scope.TaskScope;

/**
 * Plays the boss sound at volume 0.8 once, but only when no BossFight is attached.
 */
public final class StartupSoundJob extends SuspendBlock implements TwoArgFunction {
    public final BossFight boss;

    public StartupSoundJob(BossFight boss, Callback completion) {
        this.boss = boss;
        super(2, completion);
    }

    @Override
    public final Callback create(Object value, Callback completion) {
        return new StartupSoundJob(this.boss, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh copy bound to the given completion and runs it at once. The
        // call always returns Unit.
        StartupSoundJob job = (StartupSoundJob) create((TaskScope) scope, (Callback) completion);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeBlock(unit);
        return unit;
    }

    @Override
    public final Object invokeBlock(Object result) {
        // If the block is resumed with a failure, it is rethrown before any sound plays.
        RenderUtils.throwIfFailure(result);
        if (this.boss == null) {
            SoundPlayer.play(SoundEffect.BOSS, 0.8f);
        }
        return UnitValue.INSTANCE;
    }
}
