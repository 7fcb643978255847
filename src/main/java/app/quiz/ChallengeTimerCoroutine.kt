/*
 * Counts one challenge round down from the boss's timer, as a suspend function object that an
 * effect can launch. If the time runs out while the fight is still going, it submits -1 through
 * selectAnswer, using the same state holders as the round's UI.
 */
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
    private val fight: BossFight,
    private val timeLeft: MutableIntState,
    private val answered: MutableState<Any?>,
    private val challenge: GChallenge,
    private val selected: MutableState<Any?>,
    private val correctCount: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        challengeTimerCoroutine(boss, fight, timeLeft, answered, challenge, selected, correctCount)
}

/** The challenge countdown: ticks once a second, and submits no answer (-1) if time runs out. */
private suspend fun challengeTimerCoroutine(
    boss: GBoss,
    fight: BossFight,
    timeLeft: MutableIntState,
    answered: MutableState<Any?>,
    challenge: GChallenge,
    selected: MutableState<Any?>,
    correctCount: MutableIntState
) {
    // A timer of 0 or less skips the loop and times out at once.
    timeLeft.intValue = boss.timer
    while (!isAnswered(answered) && timeLeft.intValue > 0) {
        delay(1000)
        // Checking again after the delay keeps an answer given during the last second from costing
        // a tick.
        if (!isAnswered(answered)) timeLeft.intValue--
    }
    // The FIGHT check skips the timeout once the fight has ended.
    if (!isAnswered(answered) && fight.getState() == BattleOutcome.FIGHT) {
        BossScreensKt.selectAnswer(-1, answered, selected, correctCount, challenge, fight)
    }
}
