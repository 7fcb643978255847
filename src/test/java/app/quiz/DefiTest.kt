/*
 * Tests the daily défi both through the running app and through its parts on their own. The UI
 * tests seed a saved progress with launchApp, open the défi card and answer with the answer
 * helper. They then check the screen texts and what savedProgress reads back, and closeApp runs
 * after each test. Today's défi decides the path: the num flag switches between typing a number
 * and tapping a choice, so each UI test follows one of two branches. The last two tests drive
 * AnswerSubmitter and Defi.isCorrect with no screen at all.
 */
package app.quiz

import org.junit.After
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.progress.ProgressState
import fr.calrinex.eleve.Content
import fr.calrinex.eleve.Defi
import fr.calrinex.eleve.DefiPool
import fr.calrinex.eleve.Progress
import fr.calrinex.eleve.closeApp
import fr.calrinex.eleve.launchApp
import fr.calrinex.eleve.savedProgress
import fr.calrinex.eleve.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefiTest {
    /**
     * An empty rule with no activity of its own: each test starts MainActivity itself through
     * launchApp, after writing the progress it wants.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun drain() = closeApp()

    // Today's 6e défi in defis.json: d6-1 (num, 15, two tries) on even days, d6-2 (qcm, "1/2", one try) on odd days
    private val num = Math.floorMod(today(), 2L) == 0L

    /**
     * Scrolls to the node before clicking, since the button or choice may lie outside the visible
     * part of the screen.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * On a numeric day it types 15, or the wrong 12, into the text field; on a choice day it taps
     * 1/2, or the wrong 1/5. Either way it then presses VALIDER, so each call spends one try.
     */
    private fun answer(right: Boolean) {
        if (num) compose.onNode(hasSetTextAction()).performTextInput(if (right) "15" else "12") else click(if (right) "1/2" else "1/5")
        click("VALIDER")
    }

    @Test
    fun anEmptyAnswerIsNotSubmitted() {
        launchApp(Progress(name = "Léa"))
        compose.onNodeWithText("DÉFI DU JOUR").performClick()
        // On numeric days a lone space is typed, so blank input is covered as well as no input; on
        // choice days nothing is picked at all.
        if (num) compose.onNode(hasSetTextAction()).performTextInput(" ")
        compose.onNodeWithText("VALIDER").assertIsNotEnabled()
    }

    @Test
    fun aWrongAnswerCostsATryAndShowsTheHintAndTheLastEndsTheDefiForTheDay() {
        // The streak of 2 was kept yesterday, so it is still alive until this défi fails.
        launchApp(Progress(name = "Léa", defiStreak = 2, defiLastOk = today() - 1))
        compose.onNodeWithText("DÉFI DU JOUR").performClick()
        // Only the numeric défi has two tries, so only on those days does a first wrong answer
        // leave one try and show the hint.
        if (num) {
            answer(false)
            compose.onNodeWithText("Essais restants : 1 / 2").assertExists()
            compose.onNodeWithText("Dernier essai ! \ud83d\udca1 Divise d'abord par 4.").assertExists()
        }
        // This is the last try on either kind of day, so the défi ends, the streak drops to 0, and
        // the home card then reads FAIT.
        answer(false)
        compose.onNodeWithText("DÉFI ÉCHOUÉ").assertExists()
        assertEquals(0, savedProgress().defiStreak)
        compose.onNodeWithText("RETOUR AUX MONDES ►").performClick()
        compose.onNodeWithText("FAIT").assertExists()
    }

    @Test
    fun aRightAnswerEarnsXpStreakAndBadgesAndTheCardShowsItDoneUntilTheNextDay() {
        // A streak of 6 kept yesterday becomes 7 on a right answer. Its bonus is 6 × 5 = 30,
        // capped at 25, so 40 + 25 = 65 XP.
        launchApp(Progress(name = "Léa", defiStreak = 6, defiLastOk = today() - 1))
        compose.onNodeWithText("DÉFI DU JOUR").performClick()
        answer(true)
        // 40 XP and the streak bonus: 5 a day past the first, at most 25
        compose.onNodeWithText("+65 XP").assertExists()
        compose.onNodeWithText("BADGE : Défi tenace").assertExists()
        val saved = savedProgress()
        assertEquals(listOf(65, 7), listOf(saved.xp, saved.defiStreak))
        // One right answer earns three badge ids at once, though only one banner is checked on
        // screen.
        assertEquals(setOf("defi1", "defi7", "streak3"), saved.badges)
        compose.onNodeWithText("RETOUR AUX MONDES ►").performClick()
        compose.onNodeWithText("✓ RÉUSSI").assertExists()
        // Moving defiDay and defiLastOk back one day stands for the next day: the card offers a
        // new défi again.
        launchApp(saved.copy(defiDay = today() - 1, defiLastOk = today() - 1))
        compose.onNodeWithText("! NOUVEAU").assertExists()
    }

    @Test
    fun aLaterTryHalvesTheXpBeforeTheStreakBonus() = Snapshot.withMutableSnapshot {
        val pool = DefiPool(defis = mapOf("6e" to listOf(Defi(id = "d", q = "?", value = 2.5, xp = 20))))
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("quest", Context.MODE_PRIVATE)
        val state = ProgressState(prefs, Content(emptyList()), pool, null)
        // A streak of 3 last kept on day 9, while the submitter below is given 10, the following
        // day.
        state.saveProgress(state.progress.copy(defiStreak = 3, defiLastOk = 9))
        val text = mutableStateOf("3")
        val outcome = mutableStateOf<DefiOutcome?>(null)
        val submit = AnswerSubmitter(pool.defis.getValue("6e")[0], mutableStateOf(null), text, state, 10, outcome)
        submit()
        // 3 is wrong: one try is spent, one is left and the défi stays open.
        assertEquals(listOf(false, false, 1), outcome.value!!.run { listOf(ok, finished, triesLeft) })
        // The comma is read as a decimal point, so this matches the value 2.5.
        text.value = "2,5"
        submit()
        // On the second try the 20 XP is halved to 10. The streak grows to 4, three days past the
        // first, so 3 × 5 = 15 is added after the halving.
        assertEquals(listOf(true, 10 + 15, 4), outcome.value!!.run { listOf(ok, xp, streak) })
    }

    @Test
    fun isCorrectReadsTheChoiceIndexOrTheNumberWithinItsTolerance() {
        // For a qcm the input is trimmed and read as a choice index, so a letter fails.
        val qcm = Defi(id = "q", kind = "qcm", q = "?", answer = 1)
        assertTrue(qcm.isCorrect(" 1 "))
        assertFalse(qcm.isCorrect("B"))
        val decimal = Defi(id = "n", q = "?", value = 2.5)
        // For value 2.5, an answer of 2.502 passes and 2.503 fails; for 15, the fraction 30/2 is
        // evaluated and passes, while 15.001 fails.
        assertTrue(decimal.isCorrect("2,502"))
        assertFalse(decimal.isCorrect("2.503"))
        assertTrue(Defi(id = "n", q = "?", value = 15.0).isCorrect("30/2"))
        assertFalse(Defi(id = "n", q = "?", value = 15.0).isCorrect("15.001"))
    }
}
