/*
 * Checks BossFight's state: damage dealt to the boss, hearts lost to its attacks, the final answer
 * that decides between victory and flight, and the timed sound queue. Each test builds a fresh
 * fight around an empty creature, with 30 boss HP and 3 hearts unless stated otherwise.
 */
package app.quiz

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BossFightTest {
    private fun fight(hp: Int = 30, hearts: Int = 3) = BossFight(Creature("BOSS", emptyList<String>(), emptyMap<Char, Any>(), 0L), hp, hearts)

    @Test
    fun aStrikeTakesTenHpAndNeverMoreThanIsLeft() {
        val f = fight(25)
        // A strike of 1 deals 10. A strike of 3 is capped at the 15 HP left, and lastDamage
        // records the damage actually taken.
        f.hit(1, false)
        assertEquals(15, f.bossHp.intValue)
        assertEquals(10, f.lastDamage)
        f.hit(3, false)
        assertEquals(0, f.bossHp.intValue)
        assertEquals(15, f.lastDamage)
    }

    @Test
    fun anAttackCostsOneHeartAndTheLastOneIsAKnockOut() {
        val f = fight(hearts = 2)
        // Each attack costs a heart, and at 0 hearts the state turns KO.
        f.bossAttack()
        assertEquals(1, f.playerHp.intValue)
        assertEquals(BattleOutcome.FIGHT, f.getState())
        f.bossAttack()
        assertEquals(0, f.playerHp.intValue)
        assertEquals(BattleOutcome.KO, f.getState())
    }

    @Test
    fun aFinalStrikeClearsTheBossAndWins() {
        val f = fight(30)
        // After 10 damage, a right final answer takes the remaining 20 HP and sets the
        // finishing-blow flag.
        f.hit(1, false)
        f.answer(true)
        assertEquals(0, f.bossHp.intValue)
        assertTrue(f.finishingBlow)
        assertEquals(BattleOutcome.VICTORY, f.getState())
    }

    @Test
    fun aFailedFinishEndsTheFightFled() {
        val f = fight()
        // A wrong final answer leaves the boss untouched at 30 HP.
        f.answer(false)
        assertEquals(BattleOutcome.FLED, f.getState())
        assertEquals(30, f.bossHp.intValue)
    }

    @Test
    fun theClockPlaysDueSoundsAndKeepsTheOthers() {
        val f = fight(10)
        f.hit(1, false)
        // A hit schedules three sounds. At 250 ms one is due and removed, and by 1200 ms all three
        // are gone.
        assertEquals(3, f.scheduledSounds.size)
        f.update(250L)
        assertEquals(2, f.scheduledSounds.size)
        f.update(1200L)
        assertFalse(f.scheduledSounds.isNotEmpty())
    }

    @Test
    fun theFinalStrikeWinsWithHalfTheRoundsRight() {
        val f = fight()
        // The final turn, given 4 rounds with a counter at 2, ends in victory.
        BossTurnAction(true, f, 4, mutableIntStateOf(2), mutableIntStateOf(3), mutableStateOf(null), mutableStateOf(true)).invoke()
        assertEquals(BattleOutcome.VICTORY, f.getState())
    }
}
