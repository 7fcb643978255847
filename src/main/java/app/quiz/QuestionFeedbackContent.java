/*
 * Fills a PixelPanel column with feedback for an answered question. A row first shows a hit or
 * miss headline and, when correct, the XP gain pushed to the row's end. Below it, for a wrong
 * answer to a question whose kind is not "qcm", comes the expected answer. The question's
 * explanation follows in every case. isCorrect is read during composition, so changing it
 * recomposes every part that depends on it.
 */
package app.quiz;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.Layout;
import app.compose.Updater;
import app.level.LevelScreen;
import fr.calrinex.eleve.Question;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Acts as content for a PixelPanel column: invoke gets the ColumnScope, the Composer and the
 * changed flags.
 */
public final class QuestionFeedbackContent implements Function3 {
    public final Question question;
    /**
     * Appears only inside the "+N XP" title, and only for a correct answer.
     */
    public final int xp;
    public final MutableState isCorrect;

    public QuestionFeedbackContent(Question question, int xp, MutableState isCorrect) {
        this.question = question;
        this.xp = xp;
        this.isCorrect = isCorrect;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        long textColor;
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Throws on a null receiver before any node is emitted.
        Intrinsics.checkNotNullParameter(columnScope, "$this$PixelPanel");
        // The body is skipped only when the masked bits equal 16 and composer.getSkipping() is
        // true. Any other combination re-emits the whole row.
        if (((changed & 17) != 16) || !composer.getSkipping()) {
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion base = Modifier.Companion;
            // Start arrangement with vertical centring keeps the headline and XP text on one
            // baseline row.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // composer.getApplier() must be an Applier, otherwise this branch ends in a throw and
            // nothing is emitted.
            if (composer.getApplier() instanceof Applier) {
                // createNode runs when inserting and useNode on recomposition. The setters then
                // update the reused Row node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    composer.updateRememberedValue(Integer.valueOf(keyHash));
                    composer.apply(Integer.valueOf(keyHash), setKeyHash);
                }
                Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                MutableState correctState = this.isCorrect;
                // The text comes from LevelScreen.isCorrect while the colour reads isCorrect
                // directly. Change both together or the wording and colour can disagree.
                PixelComposables.title(LevelScreen.isCorrect(correctState) ? "TOUCHÉ ! -10 PV" : "AÏE ! -1 \u2665", ((Boolean) correctState.getValue()).booleanValue() ? Palette.green : Palette.red, LevelScreen.toSpUnit(12), null, 0, composer, 384, 24);
                // The weight of 1 with fill true takes all leftover row width, so the XP title is
                // pushed to the right edge.
                SpacerKt.Spacer(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                // Each startReplaceGroup here is closed by an endReplaceGroup below; keep them paired
                // when adding or removing children.
                composer.startReplaceGroup(151086498);
                if (((Boolean) correctState.getValue()).booleanValue()) {
                    PixelComposables.title("+" + this.xp + " XP", Palette.yellow, LevelScreen.toSpUnit(10), null, 0, composer, 384, 24);
                }
                composer.endReplaceGroup();
                // Closes the Row. Everything after it goes into the surrounding column.
                composer.endNode();
                composer.startReplaceGroup(-609845888);
                // The state is read again here, so this block and the row above reflect the same
                // value in one composition.
                boolean correct = ((Boolean) correctState.getValue()).booleanValue();
                Question question = this.question;
                // The expected answer is only shown for a wrong answer to a non-multiple-choice question
                if (!correct && !Intrinsics.areEqual(question.getKind(), "qcm")) {
                    SpacerKt.Spacer(Layout.height(base, 6), composer, 0);
                    String expr = question.getExpr();
                    // A null expression falls back to the formatted numeric value. Otherwise the
                    // expression gets a "y = " prefix when the question text contains "y =".
                    String expected = expr == null ? LevelScreen.formatNumber(question.getValue()) : StringsKt.contains(question.getQ(), "y =", false) ? "y = ".concat(expr) : expr;
                    PixelComposables.caption("Réponse attendue : ".concat(expected), Palette.yellow, LevelScreen.toSpUnit(21), null, 0, composer, 384, 24);
                }
                composer.endReplaceGroup();
                // The spacer and the explanation below are emitted for correct and wrong answers
                // alike.
                SpacerKt.Spacer(Layout.height(base, 6), composer, 0);
                textColor = Palette.white;
                PixelComposables.caption(question.getExplain(), textColor, LevelScreen.toSpUnit(21), null, 0, composer, 384, 24);
            } else {
                ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
