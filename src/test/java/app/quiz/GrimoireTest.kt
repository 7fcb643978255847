/*
 * Checks the grimoire: its formula sheets, the boss list with its class lock, the order in which
 * bosses open, the fights, and the XP that fights pay. The UI tests go through launchApp and the
 * GRIMOIRE button. For a fight they switch the Compose clock to manual, so the test alone moves
 * time, and every click advances it half a second. The last two tests call BattleResultCalculator
 * directly on a ProgressState built over a two-boss pool. They read back both the payout and the
 * progress it saved.
 */
package app.quiz

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.progress.ProgressState
import fr.calrinex.eleve.Content
import fr.calrinex.eleve.GBoss
import fr.calrinex.eleve.GrimoirePool
import fr.calrinex.eleve.Progress
import fr.calrinex.eleve.closeApp
import fr.calrinex.eleve.launchApp
import fr.calrinex.eleve.savedProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The grimoire through MainActivity: formula sheets, the boss list and its locks, and fights. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class GrimoireTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Opens the grimoire from home. Given a boss name, it also turns off auto-advance and clears
     * the sound pool's play record before entering the fight, so later sound checks see only this
     * fight's sounds.
     */
    private fun open(progress: Progress, boss: String? = null) {
        launchApp(progress)
        click("GRIMOIRE")
        if (boss != null) {
            // The fight's frame loop never idles: from here on the test moves the clock.
            compose.mainClock.autoAdvance = false
            shadowOf(SoundPlayer.soundPool).clearPlayed()
            click(boss)
        }
    }

    /**
     * The 500 ms after each click lets the screen move on, since with auto-advance off nothing
     * else advances the clock.
     */
    private fun click(text: String) {
        compose.onNodeWithText(text).performClick()
        compose.mainClock.advanceTimeBy(500)
    }

    private fun shown(text: String) = compose.onNodeWithText(text).assertExists()

    /** Clicks the first of these spells on screen (each belongs to one challenge only). */
    private fun cast(vararg spells: String) = click(spells.first { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })

    @Test
    fun formulaSheetsListEveryChaptersGrimoire() {
        open(Progress(name = "Léa", unlocked = "Tle", classe = "Tle"))
        click("FICHES DE FORMULES")
        shown("GRIMOIRE DES FORMULES")
        shown("✦ LES FRACTIONS · FRACTIONS")
        shown("✦ LES DÉRIVÉES · DÉRIVÉES USUELLES")
    }

    @Test
    fun belowItsClassTheGrimoireIsLockedWithTheNotice() {
        // With only 1re unlocked the list shows the lock notice, and tapping a boss leaves the
        // player on the list instead of starting a fight.
        open(Progress(name = "Léa", unlocked = "1re", classe = "1re"))
        shown("DÉBLOQUÉ EN TERMINALE")
        click("Puissor")
        shown("DÉFIS DU GRIMOIRE")
    }

    @Test
    fun theSecondBossWaitsForTheFirst() {
        // Racinor is tapped before Puissor is beaten, so the list stays on screen; Puissor, the
        // first boss, opens its challenge.
        open(Progress(name = "Léa", unlocked = "Tle", classe = "Tle"), "Racinor")
        shown("DÉFIS DU GRIMOIRE")
        click("Puissor")
        shown("DÉFI DU GRIMOIRE")
    }

    @Test
    fun rightSpellsBeatTheBossForFullXpBadgeAndWin() {
        open(Progress(name = "Léa", unlocked = "Tle", classe = "Tle"), "Puissor")
        shown("1/3")
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(SoundEffect.BOSS.resId))
        // Three right spells at -10 PV each beat the boss; on the last round the button reads COUP
        // FINAL instead of SUIVANT.
        repeat(3) { round ->
            cast("2³", "4²", "7⁰", "10²")
            shown("TOUCHÉ ! -10 PV")
            click(if (round < 2) "SUIVANT" else "COUP FINAL")
        }
        shown("VICTOIRE !")
        // A first win pays the boss's full 100 XP, adds it to gBeaten, counts one win and gives
        // grimoire1.
        shown("+100 XP")
        val saved = savedProgress()
        assertEquals(100, saved.xp)
        assertEquals(setOf("g-puiss"), saved.gBeaten)
        assertEquals(1, saved.gWins)
        assertEquals(setOf("grimoire1"), saved.badges)
    }

    @Test
    fun aWrongSpellAndATimeoutCostHeartsTheLastEndsTheFightAndARetryStartsAgain() {
        // Puissor is already beaten, so Racinor opens. Round one is answered right, round two
        // falls for a trap, and in round three 21 seconds pass with no answer, which ends the
        // fight.
        open(Progress(name = "Léa", unlocked = "Tle", classe = "Tle", gBeaten = setOf("g-puiss")), "Racinor")
        cast("√25", "√9", "√16")
        click("SUIVANT")
        cast("√5", "√6", "√8")
        shown("PIÈGE ! -1 ♥")
        click("SUIVANT")
        compose.mainClock.advanceTimeBy(21_000)
        shown("TROP TARD ! -1 ♥")
        shown("K.O.")
        // A loss pays 5 XP per right answer: one right spell here gives 5, and gWins stays at 0.
        shown("+5 XP")
        assertEquals(5, savedProgress().xp)
        assertEquals(0, savedProgress().gWins)
        // A retry starts over at round 1, with the K.O. screen gone.
        click("RÉESSAYER")
        shown("1/3")
        compose.onNodeWithText("K.O.").assertDoesNotExist()
    }

    // A state written outside Compose schedules Compose's main dispatcher: run it before the next
    // test, whose Compose would otherwise wait for it forever.
    @After
    fun drain() = closeApp()

    /**
     * Builds a ProgressState on the app's preferences with no défi pool and a pool of two bosses
     * in order, a at 100 XP then b at 120, and saves the given progress first.
     */
    private fun game(progress: Progress) = ProgressState(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("quest", 0), Content(emptyList()), null,
        GrimoirePool(bosses = listOf(GBoss("a", "A", xp = 100), GBoss("b", "B", xp = 120)))
    ).apply { saveProgress(progress) }

    @Test
    fun aFirstWinPaysInFullAReplayAQuarterAndALossFivePerRightAnswer() {
        val game = game(Progress(unlocked = "Tle"))
        // First win of a pays its full 100; a replay pays a quarter, 25; a loss with 2 right
        // answers pays 2 × 5 = 10. XP sums to 135, and only the two wins count in gWins.
        assertEquals(100, BattleResultCalculator(game, "a")(true, 3))
        assertEquals(25, BattleResultCalculator(game, "a")(true, 3))
        assertEquals(10, BattleResultCalculator(game, "a")(false, 2))
        assertEquals(135, game.progress.xp)
        assertEquals(2, game.progress.gWins)
    }

    @Test
    fun theLastBossGivesArchimageAndALockedOnePaysNothing() {
        // Below Tle the boss pays 0. Beating b after a pays its 120 and adds archimage next to
        // grimoire1, b being the pool's last boss.
        assertEquals(0, BattleResultCalculator(game(Progress(unlocked = "1re")), "a")(true, 3))
        val game = game(Progress(unlocked = "Tle", gBeaten = setOf("a")))
        assertEquals(120, BattleResultCalculator(game, "b")(true, 3))
        assertEquals(setOf("grimoire1", "archimage"), game.progress.badges)
    }
}
