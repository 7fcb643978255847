/*
 * Supplies three composable bodies behind one Function3, picked by kind. Kind 0 fills a PixelPanel
 * column with a titled "À RETENIR" note that shows a Block's getV() text. Kind 1 emits a top-start
 * Box that shows an underscore placeholder while a String MutableState is empty, then draws the
 * passed inner content over it. Any other kind shows a Question's hint as a caption with a symbol
 * prefix. The meaning of the first argument and the cast of captured both depend on kind, so each
 * kind must be paired with a matching captured object.
 */
package app.quiz;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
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
import fr.calrinex.eleve.Block;
import fr.calrinex.eleve.Question;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BlockPanelContent implements Function3 {
    /**
     * Cast according to kind when used: Block for 0, MutableState of String for 1, Question for
     * every other kind. A mismatched pairing fails with ClassCastException on first composition.
     */
    public final Object captured;
    public final int kind;

    public BlockPanelContent(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Object result;
        int i = this.kind;
        Object value = this.captured;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((ColumnScope) scope, "$this$PixelPanel");
                Composer composer = (Composer) composerArg;
                // When the change flags report nothing new and the composer may skip, the group is
                // skipped and the previous output is kept.
                if ((((Number) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PixelComposables.title("\u2605 À RETENIR", Palette.magenta, LevelScreen.toSpUnit(8), null, 0, composer, 390, 24);
                    SpacerKt.Spacer(Layout.height(Modifier.Companion, 6), composer, 0);
                    PixelComposables.caption(((Block) value).getV(), Palette.white, LevelScreen.toSpUnit(21), null, 0, composer, 384, 24);
                    break;
                }
            case 1:
                // In this branch the first argument is the inner content lambda, not a
                // ColumnScope.
                Function2 inner = (Function2) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(inner, "inner");
                // If the caller gave no stability bits for inner, it is compared now. 4 marks it
                // changed and 2 marks it unchanged, and the skip check just below reads these
                // bits.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(inner) ? 4 : 2;
                }
                if ((intValue & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    result = Unit.INSTANCE;
                    return result;
                }
                // The node is built by hand. It is created on first insert or reused on
                // recomposition, and then a top-start Box policy, the current local map and the
                // materialized modifier are each pushed into it.
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                Modifier.Companion companion = Modifier.Companion;
                int curCompoundKeyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
                Modifier composedModifier = ComposedModifierKt.materializeModifier(composer2, companion);
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                if (composer2.getApplier() instanceof Applier) {
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer2, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 layoutNodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is written only on first insert or when it differs
                    // from the remembered one, so it is not reset on every recomposition.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(curCompoundKeyHash))) {
                        composer2.updateRememberedValue(Integer.valueOf(curCompoundKeyHash));
                        composer2.apply(Integer.valueOf(curCompoundKeyHash), layoutNodeSetter);
                    }
                    Updater.set(composer2, composedModifier, ComposeUiNode.Companion.getSetModifier());
                    // The replace group wraps the optional placeholder so it can appear or vanish
                    // without disturbing the slots of what follows.
                    composer2.startReplaceGroup(-1538750975);
                    // Placeholder shown while the answer is still empty
                    if (((String) ((MutableState) value).getValue()).length() == 0) {
                        PixelComposables.title("_ _ _ _ _", Palette.brown, LevelScreen.toSpUnit(18), null, 0, composer2, 390, 24);
                    }
                    composer2.endReplaceGroup();
                    // Inner is emitted after the placeholder in the same Box, so both start at
                    // top-start and inner is drawn over it. The mask & 14 passes on only the bits
                    // that describe inner.
                    inner.invoke(composer2, Integer.valueOf(intValue & 14));
                    composer2.endNode();
                    break;
                } else {
                    // This branch is reached when the applier is not of the expected type, and
                    // invalidApplier signals the error.
                    ComposablesKt.invalidApplier();
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter((ColumnScope) scope, "$this$PixelPanel");
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    // The hint is read from the Question on each composition that is not skipped
                    // and is placed after a fixed symbol prefix.
                    PixelComposables.caption("\ud83d\udca1 " + ((Question) value).getHint(), Palette.white, LevelScreen.toSpUnit(20), null, 0, composer3, 384, 24);
                    break;
                }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
