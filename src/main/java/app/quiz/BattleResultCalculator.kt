/*
 * Applies a boss battle's outcome to saved progress and returns the XP it granted. It finds the
 * boss in the grimoire pool held in tertiary state, then works out XP, beaten bosses, badges, wins
 * and streak, and saves one updated progress. An unknown or locked boss, or a pool that has not
 * loaded, grants 0 and saves nothing.
 */
package app.quiz

import androidx.compose.runtime.MutableState
import app.progress.ProgressState
import fr.calrinex.eleve.GrimoirePool

class BattleResultCalculator(private val game: ProgressState, private val bossId: String) : (Boolean, Int) -> Int {
    override fun invoke(won: Boolean, rightAnswers: Int): Int {
        val won01 = if (won) 1 else 0
        // The pool stays null until content has loaded, which sends the call to the zero-XP branch
        // below.
        val pool = (game.tertiary as MutableState<*>).value as GrimoirePool?
        val boss = pool?.bosses?.find { it.id == bossId }
        val levelBefore = levelForXp(game.progress.xp)

        val result = if (pool != null && boss != null && game.isBossUnlocked(bossId)) {
            val newBeat = won && bossId !in game.progress.gBeaten
            // A first win gives full XP, a repeat win a quarter rounded down (30 → 7), and a loss
            // 5 per right answer.
            val xpGained = if (won && newBeat) {
                boss.xp
            } else if (won) {
                boss.xp / 4
            } else {
                rightAnswers * 5
            }

            val gBeaten2 = if (won) game.progress.gBeaten + bossId else game.progress.gBeaten
            val badges2 = game.progress.badges.toMutableSet()
            if (won) badges2.add("grimoire1")

            // archimage needs every boss in the pool, counting this win, to be in gBeaten2.
            val allBeat = pool.bosses.all { it.id in gBeaten2 }
            if (allBeat) badges2.add("archimage")

            // Dividing the milliseconds by 86,400,000 gives the whole day count since the epoch,
            // which is passed to updateStreak.
            game.updateStreak(System.currentTimeMillis() / 86_400_000L)

            var progress2 = game.progress.copy(
                xp = game.progress.xp + xpGained,
                gBeaten = gBeaten2,
                gWins = game.progress.gWins + won01
            )
            if (levelForXp(progress2.xp) >= 5) badges2.add("lvl5")

            val progress3 = progress2.copy(badges = badges2)
            // Only badges missing before this battle count as new, so a repeat win reports none
            // again.
            val newBadges = (QuizConfig.achievements as List<Badge>).filter { it.id in badges2 && it.id !in game.progress.badges }
            game.saveProgress(progress3)
            val levelAfter = levelForXp(progress3.xp)
            RewardResult(xpGained, 0, won, levelBefore, levelAfter, newBadges, null)
        } else {
            RewardResult(0, 0, false, levelBefore, levelBefore, emptyList<Badge>(), null)
        }
        return result.xp
    }
}

/** Level reached with the given XP: level n needs (n - 1) * 50 + 100 XP to pass. */
private fun levelForXp(xp: Int): Int {
    var remaining = xp
    var level = 1
    while (true) {
        // With 260 XP, 100 passes level 1 (160 left) and 150 passes level 2 (10 left), but 200 is
        // not met, so the result is level 3.
        val needed = (level - 1) * 50 + 100
        if (remaining < needed) break
        remaining -= needed
        level++
    }
    return level
}
