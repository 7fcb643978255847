package app.quiz;

import F1.w_2;
import i1.m_2;
import m1.d_2;
import o1.i_2;
import android.media.SoundPool;
import v1.e_2;
import y1.a_2;

/**
 * When run, this plays the boss intro sound at most once.
 */
public final class BossIntroSoundTask extends i_2 implements e_2 {
    public final BossFight boss;

    public BossIntroSoundTask(BossFight bossFight, d_2 continuation) {
        super(2, continuation);
        this.boss = bossFight;
    }

    @Override
    public final d_2 b(Object obj, d_2 continuation) {
        return new BossIntroSoundTask(this.boss, continuation);
    }

    /**
     * Builds a fresh copy through b and runs it straight away with m_2.a.
     */
    @Override
    public final Object i(Object obj, Object obj2) {
        BossIntroSoundTask bossIntroSoundTask = (BossIntroSoundTask) b((w_2) obj, (d_2) obj2);
        m_2 unit = m_2.a;
        bossIntroSoundTask.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        a_2.c0(obj);
        // The sound plays only when no BossFight was given. If one is present, nothing happens.
        if (this.boss == null) {
            SoundPool soundPool = SoundPlayer.soundPool;
            SoundPlayer.play(SoundEffect.BOSS, 0.8f);
        }
        return m_2.a;
    }
}
