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
    public final GChallenge op;
    public final BossFight boss;
    public final MutableState selectedState;
    public final MutableState resultState;
    public final MutableIntState counter;

    public ChallengeStateUpdater(int i, MutableState mutableState, MutableState mutableState2, MutableIntState intState, GChallenge gChallenge, BossFight bossFight) {
        this.choice = i;
        this.op = gChallenge;
        this.boss = bossFight;
        this.selectedState = mutableState;
        this.resultState = mutableState2;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        GChallenge gChallenge = this.op;
        BossFight bossFight = this.boss;
        MutableState mutableState = this.selectedState;
        MutableState mutableState2 = this.resultState;
        MutableIntState intState = this.counter;
        // Arguments go on in the same order the constructor took them.
        BossScreensKt.selectAnswer(this.choice, mutableState, mutableState2, intState, gChallenge, bossFight);
        return Unit.INSTANCE;
    }
}
