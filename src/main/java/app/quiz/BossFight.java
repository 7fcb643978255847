/*
 * Holds one boss battle: boss and player hit points, the outcome and a millisecond clock, all in
 * Compose snapshot state, plus a queue of sounds due at later clock times. The caller passes the
 * current time to update, which advances the clock and plays the queued sounds that have come due.
 * hit and answer lower the boss's points and set the outcome, and bossAttack lowers the player's.
 * Each of these plays a sound now and queues follow-ups relative to the clock as last set by
 * update. shakeOffset derives a screen shake from the clock and the last attack time.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BossFight {
    public static final Companion Companion = new Companion();
    public static final class Companion {}
    /**
     * hit sets this to the damage actually dealt, and sets finishingBlow to the flag it was given.
     */
    public int lastDamage;
    public boolean finishingBlow;
    public final Creature boss;
    public final int maxHp;
    public final int playerMaxHp;
    public final boolean muted;
    public final MutableIntState bossHp;
    public final MutableIntState playerHp;
    /**
     * Boss hit points just before the latest hit, recorded by hit.
     */
    public int previousBossHp;
    public final MutableState state;
    public final MutableLongState clock;
    public long lastHitTime;
    public long lastBossAttackTime;
    public long finishTime;
    // Pending sounds as (play time, effect) pairs.
    public final ArrayList scheduledSounds;

    public BossFight(Creature boss, int maxHp, int playerMaxHp) {
        Intrinsics.checkNotNullParameter(boss, "boss");
        this.boss = boss;
        this.maxHp = maxHp;
        this.playerMaxHp = playerMaxHp;
        this.muted = false;
        this.bossHp = SnapshotIntStateKt.mutableIntStateOf(maxHp);
        this.playerHp = SnapshotIntStateKt.mutableIntStateOf(playerMaxHp);
        this.previousBossHp = maxHp;
        this.state = SnapshotStateKt.mutableStateOf(BattleOutcome.FIGHT, SnapshotStateKt.structuralEqualityPolicy());
        this.clock = SnapshotLongStateKt.mutableLongStateOf(0L);
        // The -99999 start values place these times far before clock 0, so for example shakeOffset
        // returns 0 until bossAttack has run.
        this.lastHitTime = -99999L;
        this.lastBossAttackTime = -99999L;
        this.finishTime = -99999L;
        this.scheduledSounds = new ArrayList<>();
    }

    /**
     * One strike without the finishing flag, so at most 10 damage.
     */
    public static void hitOnce(BossFight bossFight) {
        bossFight.hit(1, false);
    }

    public final void hit(int strikes, boolean finishing) {
        MutableIntState bossHp = this.bossHp;
        this.previousBossHp = bossHp.getIntValue();
        // Each strike is worth 10 points, capped at what the boss has left. For example, 3 strikes
        // at 25 points deal min(25, 30) = 25 and leave 0. A negative result is raised to 0.
        int min = Math.min(bossHp.getIntValue(), strikes * 10);
        this.lastDamage = min < 0 ? 0 : min;
        bossHp.setIntValue(bossHp.getIntValue() - this.lastDamage);
        this.finishingBlow = finishing;
        this.lastHitTime = this.clock.getLongValue();
        // SLASH plays at once, and HIT follows 200 ms of clock time later through the queue that
        // update drains.
        SoundPlayer.play(SoundEffect.SLASH, 0.8f);
        schedule(200L, SoundEffect.HIT);
        // At zero points the finish is marked 200 ms after the hit, and EXPLODE and BOSSWIN are
        // queued 300 and 1100 ms out.
        if (bossHp.getIntValue() <= 0) {
            this.finishTime = this.lastHitTime + 200L;
            schedule(300L, SoundEffect.EXPLODE);
            schedule(1100L, SoundEffect.BOSSWIN);
        }
    }

    public final void answer(boolean won) {
        MutableState stateHolder = this.state;
        if (won) {
            MutableIntState bossHp = this.bossHp;
            if (bossHp.getIntValue() > 0) {
                // Deals just enough whole strikes to empty the boss, since (hp + 9) / 10 rounds
                // up. With 25 points that gives 3 strikes, and hit's cap turns the 30 damage into
                // 25.
                hit((bossHp.getIntValue() + 9) / 10, true);
            } else {
                // When the boss is already at zero, only the victory sound plays.
                SoundPlayer.play(SoundEffect.BOSSWIN, 0.8f);
            }
            // VICTORY is set after the hit, so the finishing sounds are already queued by then.
            stateHolder.setValue(BattleOutcome.VICTORY);
            return;
        }
        // A lost answer ends the fight as FLED, not KO, and plays GAMEOVER at once.
        stateHolder.setValue(BattleOutcome.FLED);
        SoundPlayer.play(SoundEffect.GAMEOVER, 0.8f);
    }

    public final BattleOutcome getState() {
        return (BattleOutcome) this.state.getValue();
    }

    public final void schedule(long delay, SoundEffect soundEffect) {
        // Nothing is queued when muted; the constructor fixes muted to false.
        if (!this.muted) {
            ArrayList arrayList = this.scheduledSounds;
            // The play time is absolute, clock plus delay. A sound queued at clock 1000 with a 200
            // ms delay is due once update receives 1200 or more.
            Long playAt = this.clock.getLongValue() + delay;
            arrayList.add(new Pair(playAt, soundEffect));
        }
    }

    public final void bossAttack() {
        MutableIntState playerHp = this.playerHp;
        // Each attack costs the player one point, and the value never goes below 0.
        playerHp.setIntValue(Math.max(0, playerHp.getIntValue() - 1));
        this.lastBossAttackTime = this.clock.getLongValue();
        SoundPlayer.play(SoundEffect.BOSSATK, 0.8f);
        // HIT is queued 380 ms after the attack sound, and shakeOffset starts its shake from that
        // same moment.
        schedule(380L, SoundEffect.HIT);
        // When the player reaches 0, GAMEOVER is queued and the outcome becomes KO.
        if (playerHp.getIntValue() == 0) {
            schedule(680L, SoundEffect.GAMEOVER);
            this.state.setValue(BattleOutcome.KO);
        }
    }

    // Damped shake offset for the 300 ms after a boss attack lands.
    public final float shakeOffset() {
        // Elapsed time is counted from the HIT moment, 380 ms after the attack. For example, 150
        // ms in, the offset is (1 - 0.5) * sin(150 / 18) * 14 ≈ 6.2, and at 300 ms the damping
        // factor reaches 0.
        long elapsed = this.clock.getLongValue() - this.lastBossAttackTime - 380L;
        float offset;
        if (0L <= elapsed && elapsed < 301L) {
            float t = elapsed;
            offset = (1 - t / 300.0F) * ((float) Math.sin(t / 18.0F) * 14.0F);
        } else {
            offset = 0.0F;
        }
        return offset;
    }

    public final void update(long time) {
        // The clock is set even when nothing is queued, because shakeOffset and schedule both read
        // it.
        this.clock.setLongValue(time);
        ArrayList sounds = this.scheduledSounds;
        if (sounds.isEmpty()) {
            return;
        }
        // Compacts the list in place. Sounds due at or before time play and are dropped. Pending
        // ones move forward and keep their order.
        Iterator it = sounds.iterator();
        int read = 0;
        int write = 0;
        while (it.hasNext()) {
            Object next = it.next();
            Pair pair = (Pair) next;
            Intrinsics.checkNotNullParameter(pair, "<destruct>");
            long playAt = ((Number) pair.getFirst()).longValue();
            SoundEffect soundEffect = (SoundEffect) pair.getSecond();
            boolean due = playAt <= time;
            if (due) {
                SoundPlayer.play(soundEffect, 0.8f);
            }
            if (!due) {
                if (write != read) {
                    // ArrayList.set is not a structural change, so the running iterator stays
                    // valid.
                    sounds.set(write, next);
                }
                write++;
            }
            read++;
        }
        // Removes the leftover tail, from the end down to write. For example, at time 250 with
        // entries due at 100, 500 and 200, the 100 and 200 sounds play and the 500 entry moves to
        // index 0. That leaves write at 1, so indices 2 then 1 are removed.
        if (write < sounds.size()) {
            int lastIndex = CollectionsKt.getLastIndex(sounds);
            if (write <= lastIndex) {
                while (true) {
                    sounds.remove(lastIndex);
                    if (lastIndex == write) {
                        return;
                    } else {
                        lastIndex--;
                    }
                }
            }
        }
    }
}
