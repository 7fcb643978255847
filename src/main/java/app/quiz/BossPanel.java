/*
 * Builds the composable bodies for a quiz boss screen, and the constructor's mode picks which one
 * invoke runs. Mode 0 is a column body: a header row with a title and an optional countdown, a
 * 6-unit spacer, then a full-width box that shows the challenge target as a formula. Any other
 * mode is a decoration box for an answer field: it shows an example hint while the typed text is
 * empty, then calls the supplied inner lambda. The three Object fields are cast differently per
 * mode, so callers must pass objects whose types match the mode.
 */
package app.quiz;


import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.Layout;
import app.compose.Updater;
import app.level.LevelScreen;
import formula.FormulaTextKt;
import fr.calrinex.eleve.GBoss;
import fr.calrinex.eleve.GChallenge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each invoke builds a layout node by hand in the same order: measure policy, composition locals,
 * composite key hash, modifier, children, and then endNode.
 */
public final class BossPanel implements Function3 {
    /**
     * 0 selects the header and target panel; any other value selects the answer-field decoration.
     */
    public final int mode;
    /**
     * In mode 0 this is cast to GBoss and read for its timer; in other modes it is cast to String
     * and is the current answer text, whose emptiness decides the hint.
     */
    public final Object target;
    /**
     * In mode 0 this is cast to MutableIntState and holds the seconds left; in other modes it is a
     * String kind that is compared with "expr".
     */
    public final Object extra;
    /**
     * In mode 0 this is cast to GChallenge and supplies the formula to display; in other modes it
     * is a String variable name used in the expression hint.
     */
    public final Object challenge;

    /**
     * mode comes last in the argument list even though it is the first field.
     */
    public BossPanel(Object target, Object extra, Object challenge, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.challenge = challenge;
    }

    /**
     * obj3 carries the Compose change-flag bitmask, and both branches read it before doing any
     * layout.
     */
    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws if the receiver scope is null, before any group or node is opened.
                Intrinsics.checkNotNullParameter(columnScope, "$this$PixelPanel");
                // 17 is 16|1. The body is skipped only when bit 16 is set, bit 1 is clear and
                // composer.getSkipping() returns true.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The row starts its children at the leading edge and centres them vertically,
                    // so the title and the timer share one baseline band.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Nodes can only be emitted through a matching applier; invalidApplier throws,
                    // so the code after it never runs.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // On the first composition a new node is created from the factory; on
                    // recomposition the node already at this slot is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2<ComposeUiNode, MeasurePolicy, Unit> layoutNodeSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Updater.set(composer, rowPolicy, layoutNodeSetter);
                    Function2<ComposeUiNode, CompositionLocalMap, Unit> layoutNodeSetter2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(composer, localMap, layoutNodeSetter2);
                    Function2<ComposeUiNode, Integer, Unit> layoutNodeSetter3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids re-applying the same value on every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                        composer.apply(Integer.valueOf(compositeKeyHash), layoutNodeSetter3);
                    }
                    Function2<ComposeUiNode, Modifier, Unit> layoutNodeSetter4 = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(composer, modifier, layoutNodeSetter4);
                    PixelComposables.title("LE BOSS INVOQUE", Palette.accent, LevelScreen.toSpUnit(9), null, 0, composer, 390, 24);
                    // A weight-1 spacer takes up all the free width in the row, which pushes the
                    // optional timer to the right edge.
                    SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                    // startReplaceGroup(2030046722) and the following endReplaceGroup() enclose
                    // the optional timer and both run every time, so move them together if that
                    // block changes.
                    composer.startReplaceGroup(2030046722);
                    // A timer of 0 or less hides the countdown. The group around it still opens
                    // and closes, so the slot table keeps the same shape either way.
                    if (((GBoss) this.target).getTimer() > 0) {
                        MutableIntState timer = (MutableIntState) this.extra;
                        // The colour changes at 10 seconds: a value of 10 uses Palette.alert and
                        // 11 uses Palette.highlight. getIntValue is read twice, once for the text
                        // and once for the colour.
                        PixelComposables.title("TEMPS " + timer.getIntValue() + "s", timer.getIntValue() <= 10 ? Palette.alert : Palette.highlight, LevelScreen.toSpUnit(9), null, 0, composer, 384, 24);
                    }
                    composer.endReplaceGroup();
                    // This closes the title row before the box that holds the target value is
                    // opened; the endNode() at the end closes that box.
                    composer.endNode();
                    SpacerKt.Spacer(Layout.height(modifierCompanion, 6), composer, 0);
                    // The second node is a box that fills the maximum width and centres its single
                    // child, the formula.
                    androidx.compose.ui.Modifier fillElement = Layout.FillWholeMaxWidth;
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int compositeKeyHash2 = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, fillElement);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        // The node factory and the four setters from the row are reused here,
                        // because both nodes are plain layout nodes.
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, boxPolicy, layoutNodeSetter);
                    Updater.set(composer, localMap2, layoutNodeSetter2);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
                        composer.updateRememberedValue(Integer.valueOf(compositeKeyHash2));
                        composer.apply(Integer.valueOf(compositeKeyHash2), layoutNodeSetter3);
                    }
                    Updater.set(composer, modifier2, layoutNodeSetter4);
                    // The challenge target is drawn at size 44 in Palette.highlight, and it is the
                    // only child of the centred box.
                    FormulaTextKt.FormulaText(((GChallenge) this.challenge).getTarget(), LevelScreen.toSpUnit(44), Palette.highlight, composer, 48);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            default:
                // In this branch the first argument is the inner content lambda, typically a text
                // field's input area, and it must not be null.
                Function2 inner = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(inner, "inner");
                int dirty = changed;
                // When the bits under mask 6 (4|2) are clear, dirty gets 4 if
                // composer2.changedInstance(inner) is true, otherwise 2.
                if ((changed & 6) == 0) {
                    dirty |= composer2.changedInstance(inner) ? 4 : 2;
                }
                // 19 is 16|2|1 and 18 is 16|2. The body is skipped only when bits 16 and 2 are
                // set, bit 1 is clear and composer2.getSkipping() returns true.
                if ((dirty & 19) != 18 || !composer2.getSkipping()) {
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    // The box aligns its children top-start, so the hint and the inner content
                    // overlap at the same corner.
                    MeasurePolicy boxPolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash3 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifier3 = ComposedModifierKt.materializeModifier(composer2, modifierCompanion2);
                    Function0<ComposeUiNode> nodeFactory2 = ComposeUiNode.Companion.getConstructor();
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, boxPolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer2, localMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2<ComposeUiNode, Integer, Unit> layoutNodeSetter5 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash3))) {
                        composer2.updateRememberedValue(Integer.valueOf(compositeKeyHash3));
                        composer2.apply(Integer.valueOf(compositeKeyHash3), layoutNodeSetter5);
                    }
                    Updater.set(composer2, modifier3, ComposeUiNode.Companion.getSetModifier());
                    // This replace group encloses only the optional hint, so its start and end
                    // must stay paired around the conditional.
                    composer2.startReplaceGroup(-1853404492);
                    // Hint shown while the answer field is still empty
                    if (((String) this.target).length() == 0) {
                        String kind = (String) this.extra;
                        String variable;
                        String hint;
                        // variable is assigned only when kind is "expr". For example, kind "expr"
                        // with variable "t" gives "ex : 3 + 2t", kind "expr" with variable "x"
                        // gives "ex : 2x^2 - 3/x", and any other kind gives "ex : 7 ou -1/4".
                        if (Intrinsics.areEqual(kind, "expr") && !Intrinsics.areEqual(variable = (String) this.challenge, "x")) {
                            hint = "ex : 3 + 2" + variable;
                        } else {
                            hint = Intrinsics.areEqual(kind, "expr") ? "ex : 2x^2 - 3/x" : "ex : 7 ou -1/4";
                        }
                        PixelComposables.caption(hint, Palette.muted, LevelScreen.toSpUnit(28), null, 0, composer2, 384, 24);
                    }
                    composer2.endReplaceGroup();
                    // inner is composed after the hint, so in the box it is placed over the hint.
                    // Masking with 14 (8|4|2) forwards only the low change bits that were computed
                    // for inner.
                    inner.invoke(composer2, dirty & 14);
                    // Closes the box node that was opened above; the skip path below leaves it
                    // unopened.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
