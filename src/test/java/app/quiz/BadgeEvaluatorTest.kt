/*
 * Passes finished-level results through BadgeEvaluator and reads the ResultState it writes into
 * the route. The tests check how the share of right answers maps to stars and how XP shrinks on
 * replays. Within one test every finish updates the same game state, so earlier calls change what
 * later ones earn.
 */
package app.quiz

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.progress.ProgressState
import fr.calrinex.eleve.Content
import fr.calrinex.eleve.Level
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BadgeEvaluatorTest {
    private val game = ProgressState(RuntimeEnvironment.getApplication().getSharedPreferences("quest", 0), Content(emptyList()), null, null)
    private val route = mutableStateOf<LevelRoute>(PlayState("c", 0))

    /** Finishes a level of 40 XP with this share of right answers; gives its stars and XP. */
    private fun finish(ratio: Float, type: String = "quiz"): Pair<Int, Int> {
        // Invoking the evaluator with the ratio and 40 XP writes a ResultState into route.
        BadgeEvaluator(PlayState("c", 0), game, Level("l-$type", type, "L", 40), route)(ratio, 40)
        return (route.value as ResultState).result.let { it.stars to it.xp }
    }

    /** Lets Compose's snapshot manager take the state writes made outside any composition. */
    @After
    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun starsFollowTheShareOfRightAnswersAndALessonAlwaysGetsThree() {
        // Thresholds checked: 0.9995 gives 3 stars, 0.75 gives 2, 0.5 gives 1 and 0.49 gives 0.
        assertEquals(listOf(3, 2, 1, 0), listOf(0.9995f, 0.75f, 0.5f, 0.49f).map { finish(it).first })
        assertEquals(3, finish(0f, "cours").first)
    }

    @Test
    fun xpIsWholeTheFirstTimeHalfForABetterResultAndAQuarterOtherwise() {
        // The same level each time: 40 XP at first, then 20 when stars rise from 1 to 3, then 10
        // for an equal or lower result. 40 + 20 + 10 + 10 = 80 in total.
        assertEquals(1 to 40, finish(0.5f))
        assertEquals(3 to 20, finish(1f))
        assertEquals(3 to 10, finish(1f))
        assertEquals(0 to 10, finish(0f))
        assertEquals(80, game.progress.xp)
    }

    @Test
    fun aResultWithNoRewardStillHashes() {
        // Equal states with a null reward still give equal hashes.
        assertEquals(ResultState("c", 0, null).hashCode(), ResultState("c", 0, null).hashCode())
    }
}
