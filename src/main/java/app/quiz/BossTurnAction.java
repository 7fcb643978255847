/*
 * Button action that ends a round of a boss challenge in one of two ways, chosen by the
 * constructor used. On the last round it decides the win by comparing a click count or a float
 * score with maxTurns, then passes it to BossFight.answer. Before the last round it advances or
 * resets the supplied states for the next round.
 */
package app.quiz;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class BossTurnAction implements Function0 {
    public final int variant;
    public final boolean lastRound;
    public final BossFight boss;
    public final int maxTurns;
    // Holds a Boolean state in variant 0 and the float score state in variant 1.
    public final MutableState extraState;
    public final MutableIntState correctClicks;
    public final MutableIntState currentTurn;
    public final MutableState resultState;

    /**
     * Passing a MutableFloatState fourth selects variant 1.
     */
    public BossTurnAction(boolean lastRound, BossFight boss, int maxTurns, MutableFloatState extraState, MutableIntState correctClicks, MutableIntState currentTurn, MutableState resultState) {
        this.variant = 1;
        this.lastRound = lastRound;
        this.boss = boss;
        this.maxTurns = maxTurns;
        this.extraState = extraState;
        this.correctClicks = correctClicks;
        this.currentTurn = currentTurn;
        this.resultState = resultState;
    }

    /**
     * Passing the extra MutableState last selects variant 0.
     */
    public BossTurnAction(boolean lastRound, BossFight boss, int maxTurns, MutableIntState correctClicks, MutableIntState currentTurn, MutableState resultState, MutableState extraState) {
        this.variant = 0;
        this.lastRound = lastRound;
        this.boss = boss;
        this.maxTurns = maxTurns;
        this.correctClicks = correctClicks;
        this.currentTurn = currentTurn;
        this.resultState = resultState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                boolean wonByClicks = true;
                if (this.lastRound) {
                    // The player wins when correct clicks are at least half of maxTurns. With 5
                    // turns, 2 clicks give 4 < 5 and lose, while 3 give 6 and win.
                    if (this.correctClicks.getIntValue() * 2 < this.maxTurns) {
                        wonByClicks = false;
                    }
                    this.boss.answer(wonByClicks);
                } else {
                    // Before the last round, move to the next turn and clear the result
                    // and Boolean states.
                    MutableIntState currentTurn = this.currentTurn;
                    currentTurn.setIntValue(currentTurn.getIntValue() + 1);
                    this.resultState.setValue(null);
                    this.extraState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                boolean wonByScore = false;
                if (this.lastRound) {
                    // The player wins when score / maxTurns is at least 0.5, e.g. 2.5 of 5. With
                    // maxTurns 0 the float division gives Infinity for a positive score, which
                    // passes, and NaN for 0, which fails.
                    if (((MutableFloatState) this.extraState).getFloatValue() / this.maxTurns >= 0.5f) {
                        wonByScore = true;
                    }
                    this.boss.answer(wonByScore);
                } else {
                    // Before the last round this variant increments the correctClicks state,
                    // resets currentTurn to 0 and sets resultState to an empty list.
                    MutableIntState correctClicks = this.correctClicks;
                    correctClicks.setIntValue(correctClicks.getIntValue() + 1);
                    this.currentTurn.setIntValue(0);
                    this.resultState.setValue(CollectionsKt.emptyList());
                }
                return Unit.INSTANCE;
        }
    }
}
