/*
 * Handles the action that follows an answer. On the last round it tells the fight whether the
 * score was at least half; otherwise it counts one more attempt and resets the answer, visibility,
 * input and error states so the player can try again.
 */
package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAnswerAction implements Function0 {
    public final boolean lastRound;
    public final BossFight fight;
    public final float score;
    public final androidx.compose.runtime.MutableIntState attempts;
    public final androidx.compose.runtime.MutableState answer;
    public final androidx.compose.runtime.MutableState visible;
    public final androidx.compose.runtime.MutableState input;
    public final androidx.compose.runtime.MutableState showError;

    public ResetAnswerAction(boolean lastRound, BossFight fight, float score, androidx.compose.runtime.MutableIntState attempts, androidx.compose.runtime.MutableState answer, androidx.compose.runtime.MutableState visible, androidx.compose.runtime.MutableState input, androidx.compose.runtime.MutableState showError) {
        this.lastRound = lastRound;
        this.fight = fight;
        this.score = score;
        this.attempts = attempts;
        this.answer = answer;
        this.visible = visible;
        this.input = input;
        this.showError = showError;
    }

    @Override // Function0
    public final Object invoke() {
        if (this.lastRound) {
            // A score of 0.5 counts as true and 0.49 as false; the local answer states are not
            // reset on this path.
            fight.answer(this.score >= 0.5f);
        } else {
            attempts.setIntValue(attempts.getIntValue() + 1);
            answer.setValue(null);
            visible.setValue(false);
            input.setValue("");
            showError.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
