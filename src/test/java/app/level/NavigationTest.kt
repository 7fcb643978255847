/*
 * Drives the whole app from launch through clicks on the texts shown, checking both what each
 * screen displays and what progress gets saved. Each test starts with launchApp, usually seeded
 * with a Progress, and savedProgress reads back what the screens stored. The compose rule is
 * created empty because launchApp starts the activity, and closeApp runs after every test.
 */
package app.level

import org.junit.After
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.quiz.SoundPlayer
import fr.calrinex.eleve.Progress
import fr.calrinex.eleve.closeApp
import fr.calrinex.eleve.launchApp
import fr.calrinex.eleve.savedProgress
import fr.calrinex.eleve.today
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The navigation jobs, each through MainActivity by clicks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun drain() = closeApp()

    /**
     * These helpers match a node by its exact full text. scrollClick first scrolls the node into
     * view, for items further down the home list.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performClick()
    private fun scrollClick(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()
    private fun shown(text: String) = compose.onNodeWithText(text).assertExists()

    @Test
    fun pseudoOfOneCharacterIsRefusedAndOfTwoIsSavedAndLeadsHome() {
        launchApp()
        val field = compose.onNode(hasSetTextAction())
        // With a one-character pseudo, neither the button nor the keyboard action leaves the name
        // screen, and the saved name stays empty.
        field.performTextInput("L")
        click("C'EST PARTI ►")
        field.performImeAction()
        shown("ENTRE TON PSEUDO")
        assertEquals("", savedProgress().name)
        // Appended after "L", this leaves the field holding "Léo " with a trailing space, while
        // the saved name has none.
        field.performTextInput("éo ")
        click("C'EST PARTI ►")
        shown("CHOISIS TON MONDE")
        assertEquals("Léo", savedProgress().name)
    }

    @Test
    fun pseudoIsChangedFromTheProfile() {
        launchApp(Progress(name = "Léa"))
        click("PROFIL")
        click("CHANGER DE PSEUDO")
        compose.onNode(hasSetTextAction()).performTextReplacement("Max")
        // The keyboard's done action alone saves the replaced pseudo and returns home, where the
        // name shows in capitals.
        compose.onNode(hasSetTextAction()).performImeAction()
        shown("CHOISIS TON MONDE")
        shown("MAX")
        assertEquals("Max", savedProgress().name)
    }

    @Test
    fun homeGroupsChaptersByClassAndOpensOnlyUnlockedOnesAndBackReturnsHome() {
        val app = launchApp(Progress(name = "Léa", stars = mapOf("frac-cours" to 3)))
        // One lesson with 3 stars gives the sixth-grade group ★ 3 out of 12 across 4 levels, while
        // the last class is shown locked.
        shown("SIXIÈME"); shown("★ 3"); shown("3 / 12  ·  4 niveaux")
        shown("PREMIÈRE"); shown("Verrouillé · 2 niveaux")
        shown("DÉFI DU JOUR"); shown("GRIMOIRE")
        // Clicking a chapter of a locked class leaves the home screen in place.
        scrollClick("Les dérivées")
        shown("CHOISIS TON MONDE")
        scrollClick("Les fractions")
        shown("LES FRACTIONS")
        // The system back action returns home, first from a chapter map and later from the
        // grimoire.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shown("CHOISIS TON MONDE")
        click("GRIMOIRE")
        compose.onNodeWithText("CHOISIS TON MONDE").assertDoesNotExist()
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shown("CHOISIS TON MONDE")
    }

    @Test
    fun chapterMapShowsLevelStatesAndPulsesTheNextLevelThenOpensOne() {
        launchApp(Progress(name = "Léa", stars = mapOf("frac-cours" to 3)))
        compose.onNodeWithText("Les fractions").performScrollTo()
        compose.mainClock.autoAdvance = false // infinite animations run only on a driven clock
        click("Les fractions")
        // Level buttons are the clickable children of the scrolling map, indexed in map order.
        val nodes = compose.onAllNodes(hasClickAction() and hasParent(hasScrollAction()))
        nodes[1].performScrollTo()
        // Five samples taken 100 ms apart: the first level keeps one width, while the pulsing
        // second level shows more than two distinct widths.
        val widths = (1..5).map { compose.mainClock.advanceTimeBy(100); nodes[0].width() to nodes[1].width() }
        assertEquals(1, widths.map { it.first }.distinct().size)
        assertTrue(widths.map { it.second }.distinct().size > 2)
        compose.mainClock.autoAdvance = true
        shown("✓ LU"); shown("2·QUIZ"); shown("4·BOSS")
        // Only the first two levels are open. Clicking the disabled third one leaves the chapter
        // map on screen.
        nodes[0].assertIsEnabled(); nodes[1].assertIsEnabled(); nodes[2].assertIsNotEnabled(); nodes[3].assertIsNotEnabled()
        nodes[2].performScrollTo().performClick()
        shown("LES FRACTIONS")
        nodes[0].performScrollTo().performClick()
        shown("Le partage")
    }

    /**
     * Reads the node's current width in root coordinates, which is the value the pulse changes.
     */
    private fun SemanticsNodeInteraction.width() = fetchSemanticsNode().boundsInRoot.width

    @Test
    fun profileShowsTheHeroAndSavesMuteAndResetsAfterTwoTaps() {
        launchApp(Progress(name = "Léa", xp = 260, streak = 2, bestStreak = 5, lastDay = today(), defiWins = 3, defiBest = 4,
            stars = mapOf("frac-cours" to 3, "frac-quiz" to 2), badges = setOf("first")))
        click("PROFIL")
        // 260 XP shows as level 3, and 3 + 2 stars show as 5 out of 18.
        shown("NIVEAU 3"); shown("Série : 2 j (record 5 j)"); shown("Défis du jour : 3 réussis (record 4 j)")
        shown("Étoiles : 5 / 18"); shown("CLASSE : SIXIÈME"); shown("BADGE : Premier pas")
        click("SON : ACTIVÉ")
        shown("SON : COUPÉ")
        // Muting is stored in the saved progress and also applied to SoundPlayer's shared flag.
        assertTrue(savedProgress().muted && SoundPlayer.muted)
        // The first tap only arms the reset, so XP is still 260 until the confirming tap.
        scrollClick("RÉINITIALISER LA PARTIE")
        assertEquals(260, savedProgress().xp)
        click("CONFIRMER LA RÉINITIALISATION")
        // After the reset, the saved progress equals a fresh Progress with unlocked and classe
        // both set to "6e".
        assertEquals(Progress(unlocked = "6e", classe = "6e"), savedProgress())
    }
}

