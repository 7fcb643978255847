package app.quiz

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.quiz.BossScreensKt.isAnswered
import fr.calrinex.eleve.GBoss
import fr.calrinex.eleve.GChallenge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** One round's countdown, as the effect block that ChallengeScreen remembers for the round. */
class ChallengeTimerCoroutine(
    private val boss: GBoss,
    private val gameState: BossFight,
    private val timeLeft: MutableIntState,
    private val revealOptions: MutableState<Any?>,
    private val c: GChallenge,
    private val answered: MutableState<Any?>,
    private val secondsElapsed: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        challengeTimerCoroutine(boss, gameState, timeLeft, revealOptions, c, answered, secondsElapsed)
}

/** The challenge countdown: ticks once a second, and submits no answer (-1) if time runs out. */
private suspend fun challengeTimerCoroutine(
    boss: GBoss,
    gameState: BossFight,
    timeLeft: MutableIntState,
    revealOptions: MutableState<Any?>,
    c: GChallenge,
    answered: MutableState<Any?>,
    secondsElapsed: MutableIntState
) {
    timeLeft.intValue = boss.timer
    while (!isAnswered(revealOptions) && timeLeft.intValue > 0) {
        delay(1000)
        // This is rechecked after waking, so an answer given during the delay stops the count.
        if (!isAnswered(revealOptions)) timeLeft.intValue--
    }
    // Times out only while the fight is still on.
    if (!isAnswered(revealOptions) && gameState.getState() == BattleOutcome.FIGHT) {
        BossScreensKt.selectAnswer(-1, revealOptions, answered, secondsElapsed, c, gameState)
    }
}
