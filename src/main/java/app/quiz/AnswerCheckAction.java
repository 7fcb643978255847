/*
 * Checks the typed answer for one quiz step against the step's expected data, then updates the
 * Compose state holders passed in by the caller. A correct answer adds a shrinking bonus to the
 * score, hits the boss once and appends a history line. It also bumps the correct count and clears
 * input, attempts, progressFraction and feedback. A wrong answer counts one more attempt, triggers
 * a boss attack and sets a retry message that counts down to the solution.
 */
package app.quiz;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import fr.calrinex.eleve.Step;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.List;

public final class AnswerCheckAction implements Function0 {
    public final Step step;
    public final BossFight session;
    public final MutableState input;
    public final MutableFloatState scoreHolder;
    public final MutableIntState progressFraction;
    public final MutableState history;
    public final MutableIntState correctCount;
    public final MutableIntState attempts;
    public final MutableState feedback;

    public AnswerCheckAction(Step step, BossFight session, MutableState input, MutableFloatState scoreHolder, MutableIntState progressFraction, MutableState history, MutableIntState correctCount, MutableIntState attempts, MutableState feedback) {
        this.step = step;
        this.session = session;
        this.input = input;
        this.scoreHolder = scoreHolder;
        this.progressFraction = progressFraction;
        this.history = history;
        this.correctCount = correctCount;
        this.attempts = attempts;
        this.feedback = feedback;
    }

    @Override
    public final Object invoke() {
        Step currentStep = this.step;
        // The step kind, the raw input string and the step's value, expr and v all go to
        // QuizConfig.isAnswerCorrect, which alone decides the outcome.
        boolean correct = QuizConfig.isAnswerCorrect(currentStep.getKind(), (String) input.getValue(), currentStep.getValue(), currentStep.getExpr(), currentStep.getV());

        if (correct) {
            // Gain dégressif : 1, puis 0,75, 0,5 et au minimum 0,25.
            float bonus = 1.0f - 0.25f * progressFraction.getIntValue();
            // coerceAtLeast keeps a correct answer worth something. With progressFraction at 5 the
            // raw bonus is 1 - 1.25 = -0.25, which is lifted to 0.25.
            scoreHolder.setFloatValue(scoreHolder.getFloatValue() + RangesKt.coerceAtLeast(bonus, 0.25f));
            BossFight.hitOnce(session);
            MutableState stepLabel = history;
            // The history line is the question text up to its first '?' (the whole text if there
            // is none), cut to 40 characters, then an arrow and the input as typed. It must be
            // built before input is cleared two lines below.
            stepLabel.setValue(CollectionsKt.plus((List) stepLabel.getValue(), StringsKt.take(StringsKt.substringBefore(currentStep.getAsk(), '?', currentStep.getAsk()), 40) + " → " + (String) input.getValue()));
            correctCount.setIntValue(correctCount.getIntValue() + 1);
            input.setValue("");
            attempts.setIntValue(0);
            // Resetting progressFraction to 0 gives the next question the full bonus of 1 again.
            progressFraction.setIntValue(0);
            feedback.setValue(null);
        } else {
            attempts.setIntValue(attempts.getIntValue() + 1);
            session.bossAttack();
            // attempts is read after the increment. After one miss the message says 2 tries
            // remain, and from 3 misses on it offers the solution instead.
            feedback.setValue(attempts.getIntValue() >= 3
                    ? "Toujours pas… tu peux voir la solution."
                    : "Pas tout à fait, réessaie ! (" + (3 - attempts.getIntValue()) + " essai(s) avant la solution)");
        }
        return Unit.INSTANCE;
    }
}
