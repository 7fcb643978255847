package app.quiz;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import o1.i_2;
import android.media.SoundPool;
import v1.e_2;
import y1.a_2;

/**
 * When run, this plays the boss intro sound at most once.
 */
public final class BossIntroSoundTask extends i_2 implements e_2 {
    public final BossFight boss;

    public BossIntroSoundTask(BossFight bossFight, Continuation continuation) {
        super(2, continuation);
        this.boss = bossFight;
    }

    @Override
    public final Continuation b(Object obj, Continuation continuation) {
        return new BossIntroSoundTask(this.boss, continuation);
    }

    /**
     * Builds a fresh copy through b and runs it straight away with Unit.INSTANCE.
     */
    @Override
    public final Object i(Object obj, Object obj2) {
        BossIntroSoundTask bossIntroSoundTask = (BossIntroSoundTask) b((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bossIntroSoundTask.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        a_2.c0(obj);
        // The sound plays when the effect starts for a fight.
        if (this.boss != null) {
            SoundPool soundPool = SoundPlayer.soundPool;
            SoundPlayer.play(SoundEffect.BOSS, 0.8f);
        }
        return Unit.INSTANCE;
    }
}
