/*
 * Check handler for a typed answer. It grades the text held in the input state against the
 * question through QuizConfig.isAnswerCorrect. It then passes the result to
 * LevelScreen.submitAnswer along with the fight and the answered, correctness and counter states.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.level.LevelScreen;
import fr.calrinex.eleve.Question;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuestionCheckAction implements Function0 {
    public final Question question;
    public final MutableState input;
    public final BossFight boss;
    public final MutableState answered;
    public final MutableState isCorrect;
    public final MutableIntState counter;

    public QuestionCheckAction(Question question, MutableState input, BossFight boss, MutableState answered, MutableState isCorrect, MutableIntState counter) {
        this.question = question;
        this.input = input;
        this.boss = boss;
        this.answered = answered;
        this.isCorrect = isCorrect;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        Question question = this.question;
        // The input is read at click time and graded with the question's kind, value, expr and v;
        // QuizConfig makes the comparison itself.
        boolean correct = QuizConfig.isAnswerCorrect(question.getKind(), (String) this.input.getValue(), question.getValue(), question.getExpr(), question.getV());
        LevelScreen.submitAnswer(this.boss, this.answered, this.isCorrect, this.counter, correct);
        return Unit.INSTANCE;
    }
}
