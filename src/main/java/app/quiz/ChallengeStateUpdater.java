/*
 * Each instance is bound to one choice and keeps no state of its own. Every invoke forwards the
 * same six references, so any change happens through the shared states and the fight it passes
 * along.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import fr.calrinex.eleve.GChallenge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes a choice, fixed at construction, to BossScreensKt.selectAnswer along with the states,
 * challenge and fight.
 */
public final class ChallengeStateUpdater implements Function0 {
    public final int choice;
    public final GChallenge challenge;
    public final BossFight boss;
    public final MutableState answered;
    public final MutableState selected;
    public final MutableIntState correctCount;

    /**
     * The constructor takes the states before the challenge and fight, while selectAnswer receives
     * choice, answered, selected, correctCount, challenge and boss in that order.
     */
    public ChallengeStateUpdater(int choice, MutableState answered, MutableState selected, MutableIntState correctCount, GChallenge challenge, BossFight boss) {
        this.choice = choice;
        this.challenge = challenge;
        this.boss = boss;
        this.answered = answered;
        this.selected = selected;
        this.correctCount = correctCount;
    }

    @Override
    public final Object invoke() {
        BossScreensKt.selectAnswer(this.choice, this.answered, this.selected, this.correctCount, this.challenge, this.boss);
        return Unit.INSTANCE;
    }
}
