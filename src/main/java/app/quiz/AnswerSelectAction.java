package app.quiz;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.level.LevelScreen;
import fr.calrinex.eleve.Question;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnswerSelectAction implements Function0 {
    public final int index;
    public final Question selected;
    public final MutableState selectedAnswer;
    public final BossFight boss;
    public final MutableState answerState;
    public final MutableState resultState;
    public final MutableIntState counter;

    public AnswerSelectAction(int i, Question question, MutableState mutableState, BossFight bossFight, MutableState mutableState2, MutableState mutableState3, MutableIntState intState) {
        this.index = i;
        this.selected = question;
        this.selectedAnswer = mutableState;
        this.boss = bossFight;
        this.answerState = mutableState2;
        this.resultState = mutableState3;
        this.counter = intState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Integer boxed = i;
        // The picked index is stored before submitAnswer runs, so the selection is already set
        // when the answer is scored.
        this.selectedAnswer.setValue(boxed);
        // Only an exact int match with getAnswer() counts as correct.
        boolean correct = i == this.selected.getAnswer();
        LevelScreen.submitAnswer(this.boss, this.answerState, this.resultState, this.counter, correct);
        return Unit.INSTANCE;
    }
}
