package app.quiz;

import app.level.LevelScreen;
import B.l0;
import B.q0_2;
import fr.calrinex.eleve.Question;
import i1.m_2;
import v1.a_2;

public final class AnswerSelectAction implements a_2 {
    public final int index;
    public final Question selected;
    public final l0 selectedAnswer;
    public final BossFight boss;
    public final l0 answerState;
    public final l0 resultState;
    public final q0_2 counter;

    public AnswerSelectAction(int i, Question question, l0 mutableState, BossFight bossFight, l0 mutableState2, l0 mutableState3, q0_2 intState) {
        this.index = i;
        this.selected = question;
        this.selectedAnswer = mutableState;
        this.boss = bossFight;
        this.answerState = mutableState2;
        this.resultState = mutableState3;
        this.counter = intState;
    }

    @Override
    public final Object d() {
        int i = this.index;
        Integer boxed = i;
        // The picked index is stored before submitAnswer runs, so the selection is already set
        // when the answer is scored.
        this.selectedAnswer.setValue(boxed);
        // Only an exact int match with getAnswer() counts as correct.
        boolean correct = i == this.selected.getAnswer();
        LevelScreen.submitAnswer(this.boss, this.answerState, this.resultState, this.counter, correct);
        return m_2.a;
    }
}
