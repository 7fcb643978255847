package app.quiz;

import androidx.compose.foundation.layout.b_2;
import app.level.LevelScreen;
import checks.NullChecks;
import core.UnitValue;
import fr.calrinex.eleve.Block;
import fr.calrinex.eleve.Question;
import functions.ThreeArgFunction;
import functions.TwoArgFunction;
import layout.PixelScope;
import layout.PixelSpacer;
import layout.RowLayouts;
import measure.LayoutPolicy;
import node.ComposeNodeKeys;
import node.LayoutNodeSetter;
import node.LayoutNodes;
import node.NodeFactory;
import runtime.ComposerUpdater;
import runtime.LocalValues;
import runtime.MutableValue;
import runtime.NodeApplier;
import runtime.StateFlowFactory;
import runtime.UiComposer;
import ui.AlignmentCompanion;
import ui.ComposedModifierFactory;
import ui.ModifierCompanion;
import ui.UiModifier;
import widgets.TextComposables;

/**
 * Panel body picked by kind: 0 shows a block's "À RETENIR" card, 1 wraps an answer field in a box
 * with a placeholder, and any other value shows a question hint. The type of captured must match
 * the kind, since each case casts it.
 */
public final class BlockPanelContent implements ThreeArgFunction {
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
                NullChecks.requireParam((PixelScope) scope, "$this$PixelPanel");
                UiComposer composer = (UiComposer) composerArg;
                // The group is skipped only when bit 16 is set and bit 1 is clear, meaning the
                // inputs are unchanged, and the composer also allows skipping.
                if ((((Number) changedArg).intValue() & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TitleText.title("\u2605 À RETENIR", Palette.magenta, LevelScreen.toSpUnit(8), null, 0, composer, 390, 24);
                    PixelSpacer.spacer(composer, b_2.a(ModifierCompanion.INSTANCE, 6));
                    TextComposables.bodyText(((Block) value).getV(), Palette.white, LevelScreen.toSpUnit(21), null, false, composer, 384, 24);
                    break;
                }
            case 1:
                TwoArgFunction inner = (TwoArgFunction) scope;
                UiComposer composer2 = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                NullChecks.requireParam(inner, "inner");
                // If the caller left inner's change bits (2 and 4) unset, compare inner here: 4
                // marks it changed, 2 marks it unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(inner) ? 4 : 2;
                }
                // 19 masks bits 16, 2 and 1. A result of 18 means inner is known unchanged and bit
                // 1 is clear, so the box can be skipped.
                if ((intValue & 19) == 18 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                    result = UnitValue.INSTANCE;
                    return result;
                }
                LayoutPolicy measurePolicy = RowLayouts.boxPolicy(AlignmentCompanion.TOP_START, false);
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                int curCompoundKeyHash = composer2.compoundKeyHash;
                LocalValues currentCompositionLocalScope = composer2.currentCompositionLocalScope();
                UiModifier composedModifier = ComposedModifierFactory.materialize(composer2, companion);
                LayoutNodes.INSTANCE.getClass();
                NodeFactory nodeFactory = ComposeNodeKeys.CONSTRUCTOR;
                // The box node can only be emitted through a node applier. Any other applier ends
                // in invalidApplier.
                if (composer2.applier instanceof NodeApplier) {
                    composer2.startNode();
                    // A new node is created on first composition. On recomposition the existing
                    // node is reused and only updated below.
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    StateFlowFactory.set(composer2, measurePolicy, ComposeNodeKeys.SET_MEASURE_POLICY);
                    StateFlowFactory.set(composer2, currentCompositionLocalScope, ComposeNodeKeys.SET_LOCALS);
                    LayoutNodeSetter layoutNodeSetter = ComposeNodeKeys.SET_KEY_HASH;
                    // The key hash is written only on insert or when the remembered hash differs,
                    // so unchanged recompositions skip this update.
                    if (composer2.inserting || !NullChecks.areEqual(composer2.rememberedValue(), Integer.valueOf(curCompoundKeyHash))) {
                        ComposerUpdater.updateKeyHash(curCompoundKeyHash, composer2, curCompoundKeyHash, layoutNodeSetter);
                    }
                    StateFlowFactory.set(composer2, composedModifier, ComposeNodeKeys.SET_MODIFIER);
                    // The placeholder has its own replaceable group, so showing or hiding it does
                    // not shift the slots used by inner.
                    composer2.startReplaceGroup(-1538750975);
                    // Placeholder shown while the answer is still empty
                    if (((String) ((MutableValue) value).getValue()).length() == 0) {
                        TitleText.title("_ _ _ _ _", Palette.brown, LevelScreen.toSpUnit(18), null, 0, composer2, 390, 24);
                    }
                    composer2.endReplaceGroup(false);
                    // Only inner's change bits (mask 14) are passed on to it.
                    inner.invoke(composer2, Integer.valueOf(intValue & 14));
                    // Closes the box node opened by startNode.
                    composer2.endReplaceGroup(true);
                    break;
                } else {
                    StateFlowFactory.invalidApplier();
                    throw null;
                }
            default:
                NullChecks.requireParam((PixelScope) scope, "$this$PixelPanel");
                UiComposer composer3 = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 17) == 16 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    // The hint is shown after a light-bulb prefix.
                    TextComposables.bodyText("\ud83d\udca1 " + ((Question) value).getHint(), Palette.white, LevelScreen.toSpUnit(20), null, false, composer3, 384, 24);
                    break;
                }
        }
        result = UnitValue.INSTANCE;
        return result;
    }
}
