/*
 * Grades one answer to the day's challenge, updates the saved progress and reports the result.
 * AnswerSubmitter is a no-argument function object. invoke reads the answer from the two Compose
 * states and grades it against the challenge that ProgressState returns for dayNumber, not against
 * the constructor's defi. It then picks one of four outcomes, saves progress for three of them,
 * publishes a DefiOutcome to resultState and plays sounds. The DefiOutcome function at the bottom
 * fills unused fields with 0 or an empty list.
 */
package app.quiz

import androidx.compose.runtime.MutableState
import app.progress.ProgressState
import fr.calrinex.eleve.Defi
import fr.calrinex.eleve.Progress

/**
 * Validation de la réponse au défi du jour.
 *
 * Lors de son appel, ce travail :
 *  1. Récupère la réponse saisie par l'utilisateur (choix ou texte).
 *  2. Récupère le [Defi] du jour via [ProgressState.getDefi].
 *  3. Détermine si c'est une bonne réponse, gère les tentatives, calcule XP, streak et badges.
 *  4. Sauvegarde la progression via [ProgressState].
 *  5. Met à jour l'état de résultat.
 *  6. Joue les effets sonores appropriés.
 */
class AnswerSubmitter(
    private val defi: Defi,
    private val choiceAnswer: MutableState<Int?>,
    private val textAnswer: MutableState<String>,
    private val progressRepo: ProgressState,
    private val dayNumber: Long,
    private val resultState: MutableState<DefiOutcome?>,
) : () -> Unit {

    override fun invoke() {
        // For "qcm" the selected index is turned into text, so a null choice becomes "null".
        val answer: String = if (defi.kind == "qcm") choiceAnswer.value.toString() else textAnswer.value
        val localDefi: Defi? = progressRepo.getDefi(dayNumber)
        // Without a stored challenge the attempt ends as a failure and nothing is saved.
        val outcome: DefiOutcome = if (localDefi == null) {
            DefiOutcome(
                ok = false,
                finished = true,
                tries = 0
            )
        } else if (progressRepo.isDefiDone(dayNumber)) {
            // An already finished challenge repeats the stored result and saves nothing.
            DefiOutcome(
                ok = progressRepo.progress.defiOk,
                finished = true,
                tries = 0,
                xp = progressRepo.progress.defiXp,
                streak = progressRepo.getDefiStreak(dayNumber)
            )
        } else {
            // The try counter restarts on a new day: with defiDay equal to dayNumber and defiTries
            // 1, newTries is 2.
            val newTries: Int = (if (progressRepo.progress.defiDay == dayNumber)
                progressRepo.progress.defiTries else 0) + 1
            val correct: Boolean = localDefi.isCorrect(answer)

            // A wrong answer with tries left only records the count; with maxTries 3 and newTries
            // 1 it reports 2 tries left.
            if (!correct && newTries < localDefi.maxTries) {
                progressRepo.saveProgress(progressRepo.progress.copy(defiDay = dayNumber, defiTries = newTries, defiOk = false, defiXp = 0))
                DefiOutcome(ok = false, finished = false, tries = localDefi.maxTries - newTries)
            } else if (correct) {
                // Jour courant depuis l'époque Unix
                progressRepo.updateStreak(System.currentTimeMillis() / 86400000L)
                // The streak continues only if the last win was the previous day.
                val newStreak: Int = if (progressRepo.progress.defiLastOk == dayNumber - 1L)
                    progressRepo.progress.defiStreak + 1 else 1
                // A retry halves the base XP by integer division, and each streak day past the
                // first adds 5, capped at 25: base 30, second try, streak 4 gives 15 + 15 = 30.
                val xpGained: Int = (if (newTries > 1) (localDefi.xp / 2) else localDefi.xp) +
                    kotlin.math.min(kotlin.math.max(newStreak - 1, 0), 5) * 5
                // Level n costs (n-1)*50+100 XP: 260 XP pays 100 and then 150, leaving 10 below
                // 200, so the level is 3.
                var oldLevel: Int = 1; var xp = progressRepo.progress.xp
                while (true) { val nx = (oldLevel - 1) * 50 + 100; if (xp >= nx) { xp -= nx; oldLevel++ } else break }
                val newBadges: MutableSet<String> = progressRepo.progress.badges.toMutableSet()
                newBadges.add("defi1")
                if (newStreak >= 7) newBadges.add("defi7")
                if (newStreak >= 3) newBadges.add("streak3")
                var newProgress: Progress = progressRepo.progress.copy(
                    xp = progressRepo.progress.xp + xpGained,
                    defiXp = xpGained,
                    defiDay = dayNumber,
                    defiTries = newTries,
                    defiOk = true,
                    defiStreak = newStreak,
                    defiBest = kotlin.math.max(newStreak, progressRepo.progress.defiBest),
                    defiWins = progressRepo.progress.defiWins + 1,
                    defiLastOk = dayNumber,
                )
                // Same computation on the new total, so comparing with oldLevel detects a
                // level-up.
                var newLevel: Int = 1; var xp2 = newProgress.xp
                while (true) { val nx = (newLevel - 1) * 50 + 100; if (xp2 >= nx) { xp2 -= nx; newLevel++ } else break }
                if (newLevel >= 5) newBadges.add("lvl5")
                newProgress = newProgress.copy(badges = newBadges)
                // Keeps only achievements that are absent from the badges saved before this call.
                val newlyUnlocked: List<Badge> = (QuizConfig.achievements as List<Badge>).filter { newBadges.contains(it.id) && !progressRepo.progress.badges.contains(it.id) }
                progressRepo.saveProgress(newProgress)
                DefiOutcome(ok = true, finished = true, tries = localDefi.maxTries - newTries,
                    xp = xpGained, streak = newStreak, oldLevel = oldLevel, newLevel = newLevel, newBadges = newlyUnlocked)
            } else {
                // Running out of tries also resets the streak.
                progressRepo.saveProgress(progressRepo.progress.copy(defiDay = dayNumber, defiTries = newTries, defiOk = false, defiXp = 0, defiStreak = 0))
                DefiOutcome(ok = false, finished = true, tries = 0)
            }
        }
        resultState.value = outcome
        if (outcome.ok) {
            SoundPlayer.play(SoundEffect.CORRECT, 0.8f)
            // A level-up plays LEVELUP instead of the XP sound.
            SoundPlayer.play(if (outcome.newLevel > outcome.oldLevel) SoundEffect.LEVELUP else SoundEffect.XP, 0.8f)
            if (outcome.newBadges.isNotEmpty()) SoundPlayer.play(SoundEffect.BADGE, 0.8f)
        } else {
            // A retryable wrong answer clears the text field but keeps the selected choice.
            if (outcome.finished) SoundPlayer.play(SoundEffect.GAMEOVER, 0.8f)
            else { SoundPlayer.play(SoundEffect.WRONG, 0.8f); textAnswer.value = "" }
        }
    }
}

private typealias Outcome = DefiOutcome

/** DefiOutcome under the names the submitter gives its parts (tries: the tries left); what it leaves out is 0 or none. */
fun DefiOutcome(ok: Boolean, finished: Boolean, tries: Int, xp: Int = 0, streak: Int = 0, oldLevel: Int = 0, newLevel: Int = 0, newBadges: List<Badge> = emptyList()) =
    Outcome(ok, finished, tries, xp, streak, oldLevel, newLevel, newBadges)
