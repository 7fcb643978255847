package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.level.LevelScreen;
import fr.calrinex.eleve.Question;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuestionCheckAction implements Function0 {
    public final Question selected;
    public final MutableState input;
    public final BossFight boss;
    public final MutableState selectedAnswer;
    public final MutableState resultState;
    public final MutableIntState counter;

    public QuestionCheckAction(Question question, MutableState mutableState, BossFight bossFight, MutableState mutableState2, MutableState mutableState3, MutableIntState intState) {
        this.selected = question;
        this.input = mutableState;
        this.boss = bossFight;
        this.selectedAnswer = mutableState2;
        this.resultState = mutableState3;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        Question question = this.selected;
        // The stored input is checked against the question's kind, value, expr and v. No trimming
        // happens at this point.
        boolean correct = QuizConfig.isAnswerCorrect(question.getKind(), (String) this.input.getValue(), question.getValue(), question.getExpr(), question.getV());
        // Scores the answer through the same LevelScreen.submitAnswer path that index choices use.
        LevelScreen.submitAnswer(this.boss, this.selectedAnswer, this.resultState, this.counter, correct);
        return Unit.INSTANCE;
    }
}
