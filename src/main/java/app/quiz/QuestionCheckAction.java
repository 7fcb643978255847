package app.quiz;

import app.level.LevelScreen;
import B.l0;
import B.q0_2;
import fr.calrinex.eleve.Question;
import i1.m_2;
import v1.a_2;

public final class QuestionCheckAction implements a_2 {
    public final Question selected;
    public final l0 input;
    public final BossFight boss;
    public final l0 selectedAnswer;
    public final l0 resultState;
    public final q0_2 counter;

    public QuestionCheckAction(Question question, l0 mutableState, BossFight bossFight, l0 mutableState2, l0 mutableState3, q0_2 intState) {
        this.selected = question;
        this.input = mutableState;
        this.boss = bossFight;
        this.selectedAnswer = mutableState2;
        this.resultState = mutableState3;
        this.counter = intState;
    }

    @Override
    public final Object d() {
        Question question = this.selected;
        // The stored input is checked against the question's kind, value, expr and v. No trimming
        // happens at this point.
        boolean correct = QuizConfig.isAnswerCorrect(question.getKind(), (String) this.input.getValue(), question.getValue(), question.getExpr(), question.getV());
        // Scores the answer through the same LevelScreen.submitAnswer path that index choices use.
        LevelScreen.submitAnswer(this.boss, this.selectedAnswer, this.resultState, this.counter, correct);
        return m_2.a;
    }
}
