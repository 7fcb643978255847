/*
 * Plays each level type of the fractions chapter end to end: lesson, quiz, exercise and boss. Each
 * test checks the texts on screen and the XP, stars, badges and class unlocks saved afterwards.
 * The screen is configured 2000 dp tall. open launches the app and enters a level. During a fight
 * the clock stops advancing on its own, so click and type each push it 500 ms forward. One test
 * instead renders a derivatives lesson to a bitmap and checks its pixels.
 */
package app.level

import org.junit.After
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import fr.calrinex.eleve.Progress
import fr.calrinex.eleve.closeApp
import fr.calrinex.eleve.launchApp
import fr.calrinex.eleve.savedProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Playing the levels of the bundled chapter "Les fractions" as a user does, from the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayLevelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun drain() = closeApp()

    /** Opens the chapter and its level number [index] on the map. A fight's clock never idles, so time then moves only by [see]. */
    private fun open(progress: Progress, index: Int, fight: Boolean) = launchApp(progress).also {
        compose.onNodeWithText("Les fractions").performClick()
        compose.onAllNodes(hasClickAction() and hasParent(hasScrollAction()))[index].performClick()
        // Lessons keep automatic advancing. A fight turns it off and stays driven by hand until a
        // test switches it back on.
        compose.mainClock.autoAdvance = !fight
        // Gives the level's opening 500 ms before the first check.
        compose.mainClock.advanceTimeBy(500)
    }

    /**
     * Matches by substring and requires the node to be displayed, not merely present.
     */
    private fun see(text: String) = compose.onNodeWithText(text, substring = true).assertIsDisplayed()

    /**
     * Each click is followed by 500 ms of clock time, so the screen's reaction is in place before
     * the next check.
     */
    private fun click(text: String) { compose.onNodeWithText(text).performClick(); compose.mainClock.advanceTimeBy(500) }

    /**
     * Replaces the answer field's text and submits it with the attack button.
     */
    private fun type(text: String) { compose.onNode(hasSetTextAction()).performTextReplacement(text); click("ATTAQUER !") }

    @Test
    fun aLessonReadToItsEndEarnsItsXp() {
        val app = open(Progress(name = "Léa"), 0, false)
        see("= 0,75")
        see("égales")
        // The words of a text block stand apart.
        assertTrue(compose.onNodeWithText("Une").getUnclippedBoundsInRoot().right < compose.onNodeWithText("fraction").getUnclippedBoundsInRoot().left)
        click("SUIV ►")
        see("★ À RETENIR")
        see("0,25")
        // The graph is drawn on a canvas: drawing the screen runs it.
        app.onActivity { val v = it.window.decorView; v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))) }
        // Finishing the lesson pays 30 XP and gives it 3 stars, as saved below.
        click("FINI +30XP")
        see("+30 XP")
        assertEquals(30, savedProgress().xp)
        assertEquals(3, savedProgress().stars["frac-cours"])
    }

    @Test
    fun aLessonGraphDrawsNothingOutsideItsSquare() {
        // Setting unlocked and classe to "1re" makes the derivatives chapter reachable.
        val app = launchApp(Progress(name = "Léa", unlocked = "1re", classe = "1re"))
        compose.onNodeWithText("Les dérivées").performScrollTo().performClick()
        compose.onAllNodes(hasClickAction() and hasParent(hasScrollAction()))[0].performClick()
        // Unclipped, the tangent at a = 1 runs on below the graph, across the formula and the blank under it.
        val below = compose.onNodeWithText("f'(x) = 2x").fetchSemanticsNode().boundsInRoot.bottom.toInt() + 4
        app.onActivity {
            val v = it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            val screen = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { b -> v.draw(Canvas(b)) }
            // Every pixel in the 200 rows below must match the colour at the left end of the first
            // row, so any stray stroke fails the check.
            for (y in below until below + 200) for (x in 0 until screen.width) assertEquals(screen.getPixel(0, below), screen.getPixel(x, y))
        }
    }

    @Test
    fun aQuizWithTwoRightAndTwoWrongAnswersGivesAStarXpAndABadge() {
        open(Progress(name = "Léa", stars = mapOf("frac-cours" to 3)), 1, true)
        // The answers go right, wrong, right, wrong, and each right one pays 10 XP.
        click("A")
        see("+10 XP")
        click("SUIVANT ►")
        click("A")
        click("SUIVANT ►")
        type("2*x+2")
        see("+10 XP")
        click("SUIVANT ►")
        // 0,7 misses 0,75 by more than the tolerance, so the correct value is shown.
        type("0,7")
        see("0,75")
        click("COUP FINAL ►")
        see("VICTOIRE !")
        click("CONTINUER ►")
        // After the fight the clock runs on its own again, so the result and badge screens can
        // settle.
        compose.mainClock.autoAdvance = true
        see("Premier pas")
        // Two right answers out of four earn one star, and the saved XP is the 20 earned from
        // answers. The first finished quiz also earns the "first" badge, shown as Premier pas.
        assertEquals(1, savedProgress().stars["frac-quiz"])
        assertEquals(20, savedProgress().xp)
        assertTrue("first" in savedProgress().badges)
    }

    @Test
    fun anExerciseOffersItsSolutionAfterThreeErrorsAndEachErrorCostsAHeart() {
        open(Progress(name = "Léa", stars = mapOf("frac-cours" to 3, "frac-quiz" to 1)), 2, true)
        // Two wrong answers bring the retry message but no solution button. The third wrong answer
        // brings the button.
        repeat(2) { type("0,5") }
        see("Raté ! Essaie encore.")
        compose.onNodeWithText("SOLUTION").assertDoesNotExist()
        type("0,5")
        click("SOLUTION")
        // Opening the solution marks step 1 done with a tick and moves on to step 2.
        see("✔ Quelle fraction de la pizza Léa a-t-elle mangée (en décimal) ?")
        see("ÉTAPE 2/2")
        // The fourth error takes the last of the level's four hearts.
        type("4")
        see("K.O.")
        // Retrying after a knock-out restarts the exercise at step 1.
        click("RÉESSAYER")
        see("ÉTAPE 1/2")
        // Right answers to both steps finish the exercise.
        type("0,375")
        type("5")
        // The exercise done, its detailed solution shows under the statement.
        see("CORRIGÉ DÉTAILLÉ")
        see("Il reste")
    }

    @Test
    fun theBossWinGivesALevelUpAndOpensTheNextClass() {
        open(Progress(name = "Léa", xp = 90, stars = mapOf("frac-cours" to 3, "frac-quiz" to 2, "frac-exo" to 2)), 3, true)
        // A right choice, then "0.5" written with a point, then the finishing strike.
        click("B")
        click("SUIVANT ►")
        type("0.5")
        click("COUP FINAL ►")
        click("CONTINUER ►")
        compose.mainClock.autoAdvance = true
        // A second CONTINUER, now on a freely running clock, leads to the level-up screen from 90
        // XP and then to the screen for the newly opened class.
        click("CONTINUER ►")
        see("NIVEAU 2")
        click("TOUCHE POUR CONTINUER")
        see("CINQUIÈME")
        click("TOUCHE POUR CONTINUER")
        see("Ta classe : Cinquième")
        assertEquals("5e", savedProgress().unlocked)
    }
}
