package app.quiz;

import app.level.LevelScreen;
import collections.ListUtils;
import core.ColorPalette;
import fr.calrinex.eleve.Step;
import functions.AnswerTask;
import runtime.MutableIntState;
import runtime.MutableState;
import text.StringUtils;

import java.util.List;

// Révèle la bonne réponse, l'ajoute à l'historique et réinitialise la saisie.
public final class RevealAnswerAction implements AnswerTask {
    public final Step step;
    public final MutableState history;
    public final MutableIntState attempts;
    public final MutableState draft;
    public final MutableIntState hintCount;
    public final MutableIntState wrongCount;
    public final MutableState choice;

    public RevealAnswerAction(Step step, MutableState history, MutableIntState attempts, MutableState draft, MutableIntState hintCount, MutableIntState wrongCount, MutableState choice) {
        this.step = step;
        this.history = history;
        this.attempts = attempts;
        this.draft = draft;
        this.hintCount = hintCount;
        this.wrongCount = wrongCount;
        this.choice = choice;
    }

    @Override
    public final Object execute() {
        MutableState state = history;
        List list = (List) state.getValue();

        // The history label is the question text before the first '?', limited to 40 characters.
        String question = StringUtils.substringBefore(step.getAsk(), '?');
        String truncated = StringUtils.truncate(question, 40);

        String expr = step.getExpr();
        // The expression is preferred, and the formatted numeric value is used only when expr is
        // null.
        String value = (expr != null) ? expr : LevelScreen.formatNumber(step.getValue());

        // The "(révélé)" suffix distinguishes revealed answers from solved ones, which
        // AnswerCheckAction records without it.
        String lastEntry = truncated + " → " + value + " (révélé)";

        state.setValue(ListUtils.plus(list, lastEntry));

        // A reveal counts as an attempt, while the draft, both counters and the choice reset for
        // the next step.
        attempts.setIntValue(attempts.getIntValue() + 1);
        draft.setValue("");
        hintCount.setIntValue(0);
        wrongCount.setIntValue(0);
        choice.setValue(null);
        return ColorPalette.UNIT;
    }
}
