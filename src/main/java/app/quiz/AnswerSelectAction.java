/*
 * Click handler for one multiple-choice option. It records the option's index as the selected
 * answer and compares that index with the question's answer index. It then hands the outcome to
 * LevelScreen.submitAnswer together with the fight and the answered, correctness and counter
 * states it was built with.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.level.LevelScreen;
import fr.calrinex.eleve.Question;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnswerSelectAction implements Function0 {
    public final int index;
    public final Question question;
    public final MutableState selectedAnswer;
    public final BossFight boss;
    public final MutableState answered;
    public final MutableState isCorrect;
    public final MutableIntState counter;

    public AnswerSelectAction(int index, Question question, MutableState selectedAnswer, BossFight boss, MutableState answered, MutableState isCorrect, MutableIntState counter) {
        this.index = index;
        this.question = question;
        this.selectedAnswer = selectedAnswer;
        this.boss = boss;
        this.answered = answered;
        this.isCorrect = isCorrect;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Integer boxed = i;
        // The chosen index is written before submitAnswer runs, so selectedAnswer already holds it
        // when the result is applied.
        this.selectedAnswer.setValue(boxed);
        // The answer is correct only on an exact index match: index 2 against getAnswer 2 gives
        // true, index 1 gives false.
        boolean correct = i == this.question.getAnswer();
        LevelScreen.submitAnswer(this.boss, this.answered, this.isCorrect, this.counter, correct);
        return Unit.INSTANCE;
    }
}
