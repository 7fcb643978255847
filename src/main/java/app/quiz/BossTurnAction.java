package app.quiz;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class BossTurnAction implements Function0 {
    public final int variant;
    public final boolean answered;
    public final BossFight boss;
    public final int maxTurns;
    // Holds a Boolean state in variant 0 and the float score state in variant 1.
    public final MutableState extraState;
    public final MutableIntState correctClicks;
    public final MutableIntState currentTurn;
    public final MutableState resultState;

    /**
     * This constructor sets variant 1 and stores a float state in extraState.
     */
    public BossTurnAction(boolean z, BossFight bossFight, int i, MutableFloatState floatState, MutableIntState intState, MutableIntState intState2, MutableState mutableState) {
        this.variant = 1;
        this.answered = z;
        this.boss = bossFight;
        this.maxTurns = i;
        this.extraState = floatState;
        this.correctClicks = intState;
        this.currentTurn = intState2;
        this.resultState = mutableState;
    }

    /**
     * This constructor sets variant 0 and stores a Boolean state in extraState.
     */
    public BossTurnAction(boolean z, BossFight bossFight, int i, MutableIntState intState, MutableIntState intState2, MutableState mutableState, MutableState mutableState2) {
        this.variant = 0;
        this.answered = z;
        this.boss = bossFight;
        this.maxTurns = i;
        this.correctClicks = intState;
        this.currentTurn = intState2;
        this.resultState = mutableState;
        this.extraState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                boolean z = this.answered;
                boolean z2 = true;
                if (z) {
                    // Integer test for at least half: with maxTurns 5, three clicks win (6 >= 5)
                    // and two lose (4 < 5).
                    if (this.correctClicks.getIntValue() * 2 < this.maxTurns) {
                        z2 = false;
                    }
                    this.boss.answer(z2);
                } else {
                    // If the fight is not yet answered, move to the next turn and clear the result
                    // and Boolean states.
                    MutableIntState intState = this.currentTurn;
                    intState.setIntValue(intState.getIntValue() + 1);
                    this.resultState.setValue(null);
                    this.extraState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                boolean z3 = this.answered;
                boolean z4 = false;
                if (z3) {
                    // Float division: with maxTurns 4, a score of 2.0 wins and 1.9 loses. If
                    // maxTurns is 0, a score of 0 gives NaN and loses.
                    if (((MutableFloatState) this.extraState).getFloatValue() / this.maxTurns >= 0.5f) {
                        z4 = true;
                    }
                    this.boss.answer(z4);
                } else {
                    // In this variant, correctClicks counts up and currentTurn goes back to 0.
                    MutableIntState intState2 = this.correctClicks;
                    intState2.setIntValue(intState2.getIntValue() + 1);
                    this.currentTurn.setIntValue(0);
                    this.resultState.setValue(CollectionsKt.emptyList());
                }
                return Unit.INSTANCE;
        }
    }
}
