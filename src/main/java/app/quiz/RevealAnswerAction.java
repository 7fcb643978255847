/*
 * When invoked, writes the current step's answer into the history list and resets the
 * input-related state. The history line follows the same question-then-arrow format that correct
 * answers use, with a "(révélé)" mark. Afterwards, attempts is one higher, and draft, hintCount,
 * wrongCount and choice are back to their empty values.
 */
package app.quiz;

import app.level.LevelScreen;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import fr.calrinex.eleve.Step;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.List;

// Révèle la bonne réponse, l'ajoute à l'historique et réinitialise la saisie.
public final class RevealAnswerAction implements Function0 {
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
    public final Object invoke() {
        MutableState state = history;
        List entries = (List) state.getValue();

        // The question is cut at its first '?', or kept whole when there is none, then limited to
        // 40 characters.
        String question = StringsKt.substringBefore(step.getAsk(), '?', step.getAsk());
        String truncated = StringsKt.take(question, 40);

        String expr = step.getExpr();
        // The expression text is preferred. Only when expr is null is the numeric value formatted
        // through LevelScreen.formatNumber.
        String value = (expr != null) ? expr : LevelScreen.formatNumber(step.getValue());

        String lastEntry = truncated + " → " + value + " (révélé)";

        // plus returns a new list, so history receives a new value rather than a changed copy of
        // the old one.
        state.setValue(CollectionsKt.plus(entries, lastEntry));

        // attempts is incremented here, while the other four holders are reset.
        attempts.setIntValue(attempts.getIntValue() + 1);
        draft.setValue("");
        hintCount.setIntValue(0);
        wrongCount.setIntValue(0);
        choice.setValue(null);
        return Unit.INSTANCE;
    }
}
