package app.quiz;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;

import app.compose.Applier;
import app.compose.Composer;
import app.compose.ComposerUpdater;
import app.compose.SlotTable;
import app.compose.StateFlowFactory;
import app.layout.BoxLayouts;
import app.layout.FlowRowScope;
import app.material.BasicTextComposables;
import app.node.ComposeNodeKeys;
import app.node.LayoutNodeFactory;
import app.node.LayoutNodeSetter;
import app.node.LayoutNodes;
import app.text.TextComposables;
import app.ui.Alignments;
import app.ui.ComposeLayouts;
import app.util.StringUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * FlowRow content that splits text on '$'. Even-indexed parts become plain words and odd-indexed
 * parts are drawn with mathText. For example, "a $x$ b" gives "a ", "x" and " b", and only "x" is
 * math.
 */
public final class FlowTextContent implements Function3 {
    public final String text;
    public final long textColor;
    public final long backgroundColor;

    public FlowTextContent(String str, long j, long j2) {
        this.text = str;
        this.textColor = j;
        this.backgroundColor = j2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        FlowRowScope FlowRow = (FlowRowScope) p1;
        Composer $composer = (Composer) p2;
        int $changed$iv = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
        // When bits 1 and 2 carry no change state, the composer is asked whether the scope
        // changed. The body is skipped only when the masked flags equal 18 and the composer is
        // skipping; otherwise every part is emitted again.
        if (((($changed$iv & 6) == 0 ? $changed$iv | ($composer.changed(FlowRow) ? 4 : 2) : $changed$iv) & 19) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            char[] charArray = {'$'};
            Iterable $this$forEachIndexed$iv = StringUtils.split(this.text, charArray);
            int index$iv = 0;
            for (Object item$iv : $this$forEachIndexed$iv) {
                int index$iv2 = index$iv + 1;
                // The index is an int, so after Integer.MAX_VALUE it wraps negative and
                // throwIndexOverflow stops the loop.
                if (index$iv < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String part = (String) item$iv;
                // odd-indexed parts are the ones enclosed by '$' delimiters
                if (index$iv % 2 == 1) {
                    // The math branch and the plain branch use different group keys, so when a
                    // part switches kind between compositions the composer does not reuse the
                    // other branch's slots.
                    $composer.startReplaceableGroup(-503949448);
                    VerticalAlignElement $this$VerticalAlignWithText = new VerticalAlignElement();
                    MeasurePolicy measurePolicy = BoxLayouts.box(Alignments.bottomStart, false);
                    int i = $composer.compoundKeyHash;
                    SlotTable localMap = $composer.getSlotTable();
                    Modifier materialized = ComposeLayouts.layout($composer, $this$VerticalAlignWithText);
                    LayoutNodes.constructor.getClass();
                    LayoutNodeFactory factory = ComposeNodeKeys.constructor;
                    // A node can only be emitted through an Applier. Any other applier ends in
                    // throwComposeError.
                    if (!($composer.applier instanceof Applier)) {
                        StateFlowFactory.throwComposeError();
                        throw null;
                    }
                    $composer.validateNodeExpected();
                    // The first composition creates the layout node; recompositions reuse the node
                    // already in the slot table.
                    if ($composer.inserting) {
                        $composer.emitNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    StateFlowFactory.set($composer, measurePolicy, ComposeNodeKeys.measurePolicy);
                    StateFlowFactory.set($composer, localMap, ComposeNodeKeys.density);
                    LayoutNodeSetter layoutDirection = ComposeNodeKeys.layoutDirection;
                    // The compound key is written only when inserting or when it differs from the
                    // remembered value, so unchanged recompositions skip the update.
                    if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), i)) {
                        ComposerUpdater.updateCompoundKey(i, $composer, i, layoutDirection);
                    }
                    StateFlowFactory.set($composer, materialized, ComposeNodeKeys.modifier);
                    TextComposables.mathText(part, this.textColor, this.backgroundColor, $composer, 0);
                    // endGroup(true) closes the node and endGroup(false) closes the replaceable
                    // group opened above. The two calls must stay in this order.
                    $composer.endGroup(true);
                    $composer.endGroup(false);
                    index$iv = index$iv2;
                } else {
                    $composer.startReplaceableGroup(1557584106);
                    // plain text is emitted word by word so the row can wrap between words
                    Iterable $this$filterTo$iv$iv$iv = StringUtils.split(part, new char[]{' '});
                    ArrayList destination$iv$iv$iv = new ArrayList();
                    for (Object element$iv$iv$iv : $this$filterTo$iv$iv$iv) {
                        String it = (String) element$iv$iv$iv;
                        // Leading, trailing or repeated spaces yield empty pieces. They are
                        // dropped so that no empty text node is emitted; for example, "a  b" draws
                        // only "a" and "b".
                        if (it.length() > 0) {
                            destination$iv$iv$iv.add(element$iv$iv$iv);
                        }
                    }
                    Iterable $this$forEach$iv = destination$iv$iv$iv;
                    for (Object element$iv : $this$forEach$iv) {
                        String w = (String) element$iv;
                        FontFamily fontFamily = PixelComposables.pixelFontBold;
                        VerticalAlignElement $this$VerticalAlignWithText2 = new VerticalAlignElement();
                        long j = this.backgroundColor;
                        BasicTextComposables.basicText(w, $this$VerticalAlignWithText2, j, this.textColor, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1572864, 0, 130992);
                    }
                    $composer.endGroup(false);
                    index$iv = index$iv2;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
