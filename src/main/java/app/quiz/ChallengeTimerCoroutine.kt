package app.quiz

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import fr.calrinex.eleve.GBoss
import fr.calrinex.eleve.GChallenge
import kotlinx.coroutines.delay

/** The challenge countdown: ticks once a second, and submits no answer (-1) if time runs out. */
private suspend fun challengeTimerCoroutine(
    boss: GBoss,
    gameState: BossFight,
    timeLeft: MutableIntState,
    revealOptions: MutableState<Boolean>,
    c: GChallenge,
    answered: MutableState<Boolean>,
    secondsElapsed: MutableIntState
) {
    timeLeft.intValue = boss.timer
    while (!isAnswered(revealOptions) && timeLeft.intValue > 0) {
        delay(1000)
        // This is rechecked after waking, so an answer given during the delay stops the count.
        if (!isAnswered(revealOptions)) timeLeft.intValue--
    }
    // Times out only while the fight is still on.
    if (!isAnswered(revealOptions) && gameState.state == BattleOutcome.FIGHT) {
        submitAnswer(-1, revealOptions, answered, secondsElapsed, c, gameState)
    }
}
