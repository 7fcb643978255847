package app.quiz;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.MutableState;
import app.compose.Updater;
import app.level.LevelScreen;
import fr.calrinex.eleve.Question;

/**
 * Feedback panel shown after an answer. It holds a verdict title and the XP gained on a correct
 * answer. On a wrong answer that is not "qcm" it adds the expected answer. The explanation text
 * follows in every case.
 */
public final class QuestionFeedbackContent implements v1.f_2 {
    public final Question question;
    public final int xp;
    public final MutableState answerRevealed;

    public QuestionFeedbackContent(Question question, int xp, MutableState answerRevealed) {
        this.question = question;
        this.xp = xp;
        this.answerRevealed = answerRevealed;
    }

    @Override
    public final Object h(Object specificShortcuts, Object objTag, Object $changed) {
        long j7;
        q.x_2 RefCountProcessor = (q.x_2) specificShortcuts;
        B.u_2 Composer = (B.u_2) objTag;
        int $changed_1 = ((Number) $changed).intValue();
        w1.i_2.e(RefCountProcessor, "$this$PixelPanel");
        // The body is skipped only when the masked bits equal 16 and Composer.y() is false. Any
        // other combination re-emits the whole row.
        if ((($changed_1 & 17) != 16) || !Composer.y()) {
            N.f_2 Vertical = N.b_2.r;
            N.l_2 Companion = N.l_2.b;
            q.c0_2 RowScopeInstance = q.b0_2.b(q.k_2.a, Vertical, Composer, 48);
            int $dirty = Composer.P;
            B.x0_2 $dirty13 = Composer.n();
            androidx.compose.ui.Modifier Companion_7 = N.a_2.d(Composer, Companion);
            j0.k_2.e.getClass();
            j0.i_2 Companion_8 = j0.j_2.b;
            // Composer.a must be a B.e_2, otherwise this branch ends in a throw and nothing is
            // emitted.
            if (Composer.a instanceof B.e_2) {
                Composer.V();
                if (Composer.O) {
                    Composer.m(Companion_8);
                } else {
                    Composer.e0();
                }
                Updater.set(Composer, RowScopeInstance, j0.j_2.f);
                Updater.set(Composer, $dirty13, j0.j_2.e);
                j0.h_2 setKeyHash = j0.j_2.g;
                if (Composer.O || !w1.i_2.a(Composer.I(), $dirty)) {
                    Composer.updateRememberedValue(Integer.valueOf($dirty));
                    Composer.apply(Integer.valueOf($dirty), setKeyHash);
                }
                Updater.set(Composer, Companion_7, j0.j_2.d);
                MutableState MutableState = this.answerRevealed;
                // The text comes from LevelScreen.isCorrect while the colour reads answerRevealed
                // directly. Change both together or the wording and colour can disagree.
                PixelComposables.title(LevelScreen.isCorrect(MutableState) ? "TOUCHÉ ! -10 PV" : "AÏE ! -1 \u2665", ((Boolean) MutableState.getValue()).booleanValue() ? Palette.green : Palette.red, LevelScreen.toSpUnit(12), null, 0, Composer, 384, 24);
                q.c_2.b(Composer, q.d0_2.a(1.0F));
                // Every S(...) here is closed by a q(false) below. Keep them paired when adding or
                // removing children.
                Composer.S(151086498);
                if (((Boolean) MutableState.getValue()).booleanValue()) {
                    PixelComposables.title("+" + this.xp + " XP", Palette.yellow, LevelScreen.toSpUnit(10), null, 0, Composer, 384, 24);
                }
                Composer.q(false);
                Composer.q(true);
                Composer.S(-609845888);
                boolean $dirty15 = ((Boolean) MutableState.getValue()).booleanValue();
                Question question = this.question;
                // The expected answer is only shown for a wrong answer to a non-multiple-choice question
                if (!$dirty15 && !w1.i_2.a(question.getKind(), "qcm")) {
                    q.c_2.b(Composer, androidx.compose.foundation.layout.b_2.a(Companion, 6));
                    String str = question.getExpr();
                    // A null expression falls back to the formatted numeric value. Otherwise the
                    // expression gets a "y = " prefix when E1.f_2.x0 accepts the question text
                    // with "y =".
                    String str2 = str == null ? LevelScreen.formatNumber(question.getValue()) : E1.f_2.x0(question.getQ(), "y =") ? "y = ".concat(str) : str;
                    PixelComposables.caption("Réponse attendue : ".concat(str2), Palette.yellow, LevelScreen.toSpUnit(21), null, 0, Composer, 384, 24);
                }
                Composer.q(false);
                q.c_2.b(Composer, androidx.compose.foundation.layout.b_2.a(Companion, 6));
                j7 = Palette.white;
                // The explanation is drawn for both verdicts.
                b0.c_2.i(question.getExplain(), j7, LevelScreen.toSpUnit(21), null, false, Composer, 384, 24);
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            Composer.N();
        }
        return i1.m_2.a;
    }
}
