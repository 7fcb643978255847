/*
 * Scores a finished level and records its rewards. Each call takes the answer ratio and base XP.
 * It updates the day streak, turns the ratio into stars and scales XP by whether the stars
 * improved. It then adds each badge whose condition the new progress meets, saves, refreshes the
 * unlocked class and routes to a result screen built from the PlayState channel and index.
 */
package app.quiz

import androidx.compose.runtime.MutableState
import app.progress.ProgressState
import fr.calrinex.eleve.Level

class BadgeEvaluator(
    private val source: PlayState,
    private val progressStore: ProgressState,
    private val level: Level,
    private val output: MutableState<LevelRoute>,
) : Function2<Float, Int, Any?> {

    // Player level for a total XP: level n costs (n - 1) * 50 + 100 XP
    private fun levelForXp(totalXp: Int): Int {
        // Subtracts each level's cost in turn: 250 XP pays 100 for level 1 and 150 for level 2,
        // leaving 0, which is below the 200 that level 3 costs, so it returns 3.
        var rest = totalXp
        var xpLevel = 1
        while (true) {
            val cost = (xpLevel - 1) * 50 + 100
            if (rest < cost) break
            rest -= cost
            xpLevel++
        }
        return xpLevel
    }

    override fun invoke(
        ratio: Float,
        baseXp: Int,
    ): Any? {
        val id = source.channel
        // Whole days since the epoch, in UTC.
        val today = System.currentTimeMillis() / 86400000
        progressStore.updateStreak(today)
        val newStars = when {
            // A course level always gets 3 stars, and 0.999f lets a full score that falls just
            // under 1 as a float still count. A ratio of 0.8 gives 2.
            level.type == "cours" || ratio >= 0.999f -> 3
            ratio >= 0.75f -> 2
            ratio >= 0.5f -> 1
            else -> 0
        }
        val oldStars = progressStore.getStars(level.id)
        // Replaying a level gives less XP
        val xp = when {
            // With baseXp 40: a fail gives 10, a first pass 40, a better score than before 20, and
            // an equal or lower one 10.
            newStars == 0 -> baseXp / 4
            oldStars == 0 -> baseXp
            newStars > oldStars -> baseXp / 2
            else -> baseXp / 4
        }
        val levelBefore = levelForXp(progressStore.progress.xp)
        // The stored stars change only when the new score is higher, so the best result is kept.
        val stars = if (newStars > oldStars)
            progressStore.progress.stars.toMutableMap().apply { put(level.id, newStars) }
        else progressStore.progress.stars
        val withXp = progressStore.progress.copy(xp = progressStore.progress.xp + xp, stars = stars)
        val badges = withXp.badges.toMutableSet()
        // The conditions read the merged stars map and withXp, so this run counts; adding a badge
        // already held to the set changes nothing.
        if (stars.values.any { it > 0 }) badges.add("first")
        val courseLevels = progressStore.content.chapters.flatMap { it.levels }.filter { it.type == "cours" }
        val courseCount = courseLevels.count { (stars[it.id] ?: 0) > 0 }
        if (courseCount >= 3) badges.add("lecteur")
        if (level.type == "quiz" && newStars == 3) badges.add("perfect")
        if (level.id == "exo-tangente" && newStars > 0) badges.add("tangente")
        if (withXp.streak >= 3) badges.add("streak3")
        if (levelForXp(withXp.xp) >= 5) badges.add("lvl5")
        if (level.type == "boss" && newStars > 0) badges.add(level.id)
        val chapterCount = progressStore.content.chapters
            .count { ch -> ch.levels.any { (stars[it.id] ?: 0) > 0 } }
        if (chapterCount >= 3) badges.add("explorateur")
        val totalStars = stars.values.sum()
        if (totalStars >= 50) badges.add("etoiles50")
        // Compared with the badges saved before this run, so only badges earned now are reported.
        val newBadges = (QuizConfig.achievements as List<Badge>).filter {
            it.id in badges && it.id !in progressStore.progress.badges
        }
        val updated = withXp.copy(badges = badges)
        progressStore.saveProgress(updated)
        // Read before refreshUnlocked, so a change shows up as a newly unlocked class; otherwise
        // the result carries null.
        val oldClass = progressStore.unlockedClass
        progressStore.refreshUnlocked()
        val outcome = RewardResult(
            xp = xp,
            stars = newStars,
            passed = newStars > 0,
            leveledUp = levelBefore,
            xpLevel = levelForXp(updated.xp),
            newBadges = newBadges,
            unlockedClass = if (progressStore.unlockedClass != oldClass) progressStore.unlockedClass else null,
        )
        output.value = ResultState(id, source.index, outcome)
        return Unit
    }
}

private typealias Reward = RewardResult

/** RewardResult under the names the evaluator gives its parts: the player level before and after, and the class newly unlocked. */
fun RewardResult(xp: Int, stars: Int, passed: Boolean, leveledUp: Int, xpLevel: Int, newBadges: List<Badge>, unlockedClass: String?) =
    Reward(xp, stars, passed, leveledUp, xpLevel, newBadges, unlockedClass)
