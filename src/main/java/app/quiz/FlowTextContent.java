/*
 * Lays out a mixed line of words and formulas inside a FlowRow. The text is cut at each '$'.
 * Pieces at even positions become plain words, each drawn as its own Text in the bold pixel font.
 * Pieces at odd positions go to FormulaText inside a layout node built by hand with a box measure
 * policy. Words and formulas share the fontSize and color given at construction and are centred
 * vertically, so the row can wrap between any two items.
 */
package app.quiz;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;

import app.compose.Texts;
import app.compose.Updater;
import formula.FormulaTextKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class FlowTextContent implements Function3 {
    public final String text;
    public final long fontSize;
    public final long color;

    public FlowTextContent(String text, long fontSize, long color) {
        this.text = text;
        this.fontSize = fontSize;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        FlowRowScope FlowRow = (FlowRowScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(FlowRow, "$this$FlowRow");
        // If the caller gave no change bits for the scope, the composer is asked whether FlowRow
        // changed and the answer is merged in. The body is then skipped only when the masked flags
        // equal 18 and the composer is skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(FlowRow) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            char[] charArray = {'$'};
            // Example: "Soit $x^2$ ici" splits into ["Soit ", "x^2", " ici"], giving the word
            // Soit, the formula x^2, then the word ici. Empty text, or a leading '$', leaves an
            // empty plain piece that draws nothing. An unmatched final '$' still sends the rest of
            // the text to FormulaText.
            Iterable parts = StringsKt.split(this.text, charArray, false, 0);
            int index = 0;
            for (Object item : parts) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String part = (String) item;
                // odd-indexed parts are the ones enclosed by '$' delimiters
                if (index % 2 == 1) {
                    // Each branch opens a replaceable group under its own fixed key, so a formula
                    // slot and a word slot are kept apart when the pieces change.
                    composer.startReplaceableGroup(-503949448);
                    VerticalAlignElement alignModifier = new VerticalAlignElement(Alignment.Companion.getCenterVertically());
                    // The node measures its child with a box policy aligned bottom-start, and the
                    // vertical-align modifier centres the node within the row.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomStart(), false);
                    int hash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, alignModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // A node can only be emitted through an Applier. Any other applier ends in
                    // invalidApplier.
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is stored and pushed to the node only when inserting
                    // or when it differs from the remembered value, so an unchanged hash causes no
                    // update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                        composer.updateRememberedValue(Integer.valueOf(hash));
                        composer.apply(Integer.valueOf(hash), setHash);
                    }
                    Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    FormulaTextKt.FormulaText(part, this.fontSize, this.color, composer, 0);
                    // endNode closes the node and endReplaceableGroup closes the replaceable
                    // group opened above. The two calls must stay in this order.
                    composer.endNode();
                    composer.endReplaceableGroup();
                    index = nextIndex;
                } else {
                    composer.startReplaceableGroup(1557584106);
                    // plain text is emitted word by word so the row can wrap between words
                    Iterable pieces = StringsKt.split(part, new char[]{' '}, false, 0);
                    ArrayList words = new ArrayList();
                    for (Object piece : pieces) {
                        String it = (String) piece;
                        // Runs of spaces yield empty pieces, which are dropped so that no blank
                        // Text is emitted; for example "a  b" gives only a and b.
                        if (it.length() > 0) {
                            words.add(piece);
                        }
                    }
                    Iterable wordList = words;
                    for (Object element : wordList) {
                        String word = (String) element;
                        FontFamily fontFamily = PixelComposables.pixelFontBold;
                        VerticalAlignElement wordModifier = new VerticalAlignElement(Alignment.Companion.getCenterVertically());
                        long color = this.color;
                        // Every word gets its own Text call with the part's color and fontSize,
                        // and the space characters themselves are never drawn.
                        Texts.Text(word, wordModifier, color, this.fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 130992);
                    }
                    composer.endReplaceableGroup();
                    index = nextIndex;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
