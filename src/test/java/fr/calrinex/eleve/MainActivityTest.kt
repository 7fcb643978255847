/*
 * Starts MainActivity on a seeded save and checks the first screen and what the activity writes
 * back on launch: the day streak and the unlocked class. launchApp clears the preferences before
 * each launch, so one test can relaunch several times from fresh saves.
 */
package fr.calrinex.eleve

import org.junit.After
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun drain() = closeApp()

    @Test
    fun freshPlayerMeetsThePseudoEntry() {
        launchApp()
        compose.onNodeWithText("ENTRE TON PSEUDO").assertIsDisplayed()
    }

    @Test
    fun savedProgressOpensTheHomeScreen() {
        launchApp(Progress(name = "Léa"))
        compose.onNodeWithText("CHOISIS TON MONDE").assertIsDisplayed()
    }

    @Test
    fun streakCountsConsecutiveDaysAndRestartsAfterAGap() {
        // Last seen today keeps the streak at 4; yesterday raises it to 5; three days ago resets
        // it to 1, while bestStreak stays at 4.
        launchApp(Progress(name = "Léa", streak = 4, bestStreak = 4, lastDay = today()))
        assertEquals(4, savedProgress().streak)
        launchApp(Progress(name = "Léa", streak = 4, bestStreak = 4, lastDay = today() - 1))
        assertEquals(5, savedProgress().streak)
        launchApp(Progress(name = "Léa", streak = 4, bestStreak = 4, lastDay = today() - 3))
        assertEquals(1, savedProgress().streak)
        assertEquals(4, savedProgress().bestStreak)
    }

    @Test
    fun earnedStarsUnlockTheNextClass() {
        val stars = mapOf("frac-cours" to 3, "frac-quiz" to 2, "frac-exo" to 2, "frac-boss" to 1)
        // With all four fraction levels starred the save moves up to 5e; dropping frac-boss alone
        // keeps it at 6e.
        launchApp(Progress(name = "Léa", stars = stars))
        assertEquals("5e", savedProgress().unlocked)
        launchApp(Progress(name = "Léa", stars = stars - "frac-boss"))
        assertEquals("6e", savedProgress().unlocked)
    }
}
