/*
 * Pixel-styled Compose building blocks: two text composables that differ only in font family and
 * line-height factor, a bordered button, a bordered column box, a canvas that paints character
 * grids, a row of crown sprites, a segmented progress bar and a border modifier. Each composable
 * works the same way. It folds `changed` and `defaults` into a `dirty` word, skips the body when
 * every group reads unchanged, resolves defaulted arguments, and emits a layout node or delegates
 * to `Texts.Text` or `Canvas`. It then registers a restart object that replays the call with its
 * arguments. `pixelButton` builds on `pixelBorderWithDefaults` and `title`, `pixelIconBox` on
 * `pixelBorderWithDefaults`, and `starRow` on `colorTable`, so flag layouts must stay in step
 * across those calls.
 */
package app.quiz;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Foundation;
import app.compose.Graphics;
import app.compose.Layout;
import app.compose.Texts;
import app.compose.Units;
import app.compose.Updater;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared pixel-style composables. Each takes composer, changed and defaults. Parameter i owns bits
 * 3i+1..3i+3 of changed, and bit 1<<i of defaults marks it as left at its default. In dirty, a
 * group reads 4 when its composer check returns true and 2 when false.
 */
public abstract class PixelComposables {
    /**
     * Regular pixel font family, read only by `title` (and so by `pixelButton`'s label); built
     * once when the class initialises.
     */
    public static final androidx.compose.ui.text.font.FontListFontFamily pixelFont;
    /**
     * Bold pixel font family, read only by `caption`.
     */
    public static final androidx.compose.ui.text.font.FontListFontFamily pixelFontBold;

    static {
        // Each family wraps a one-element font list built from a raw font resource, so a missing
        // resource fails class initialisation and every composable here with it.
        List list = Arrays.asList(new androidx.compose.ui.text.font.Font[]{Texts.Font(R.font.early_gameboy_regular)});
        Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
        pixelFont = new androidx.compose.ui.text.font.FontListFontFamily(list);
        List list2 = Arrays.asList(new androidx.compose.ui.text.font.Font[]{Texts.Font(R.font.early_gameboy_bold)});
        Intrinsics.checkNotNullExpressionValue(list2, "asList(...)");
        pixelFontBold = new androidx.compose.ui.text.font.FontListFontFamily(list2);
    }

    /**
     * Groups in `changed`: text 1-3, color 4-6, fontSize 7-9, modifier 10-12, textAlign 13-15;
     * `defaults` 8 marks modifier and 0x10 marks textAlign as defaulted. For example, a caller
     * that passes `changed` 0 and `defaults` 0x18 makes the composer compare text, color and
     * fontSize, while modifier and textAlign take the default path.
     */
    public static final void caption(String text, long color, long fontSize, androidx.compose.ui.Modifier modifier, int textAlign,
            Composer composer, int changed, int defaults) {
        // Null text throws here, before any group is opened, so the restart-group pairing below is
        // never left half done.
        Intrinsics.checkNotNullParameter(text, "s");
        // Every path from here reaches `endRestartGroup`, including the skip path, which is needed
        // so the composer's group stack stays balanced.
        composer = composer.startRestartGroup(2073255106);
        int dirty;
        // A nonzero group in `changed` means the caller already knows whether the argument
        // changed, so the composer is consulted only for a zero group; e.g. `changed` 0 and the
        // same text as last time gives group reading 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(fontSize) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier's group is forced to 6, which carries the low flag bit checked
            // by the skip test, so a defaulted modifier can never stop the body from being
            // skipped.
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x6000) == 0) {
            int alignFlag;
            // When textAlign is defaulted it is not compared at all and reads 2 (8192), the
            // unchanged value, since the caller's number is replaced by 5 anyway.
            if ((defaults & 0x10) == 0 && composer.changed(textAlign)) {
                alignFlag = 16384;
            } else {
                alignFlag = 8192;
            }
            dirty |= alignFlag;
        }
        // Mask 0x2493 picks bit 0 plus the lowest bit of each of the five groups; 9362 (0x2492)
        // needs all five set and bit 0 clear. Only then may the body be skipped.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Default resolution sits inside its own defaults group so the composer can skip it as
            // one block on a restart.
            composer.startDefaults();
            // Bit 0 of `changed` set with valid defaults means the defaults were already resolved
            // on an earlier pass, so the default assignments below are not repeated here.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // With textAlign defaulted, its group is cleared so stale flags for it do not
                // reach the callee.
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                    // Default alignment value is 5.
                    textAlign = 5;
                }
            }
            composer.endDefaults();
            // The mask `0xff00000000L` keeps fontSize's unit-type bits, so the line height is
            // packed in the same unit; e.g. 11 sp gives a line height of 12.1 sp.
            Units.checkArithmetic(fontSize);
            // Line height is 1.1 times the font size
            long lineHeight = TextUnitKt.pack(0xff00000000L & fontSize, Units.getValue(fontSize) * 1.1F);
            // `textAlign` is an int code turned into a `TextAlign` by `Texts.boxTextAlign`; after
            // defaulting it is 5.
            TextAlign align = Texts.boxTextAlign(textAlign);
            // Moves each group to its slot in the callee. Text stays at 1-3, modifier 10-12 goes
            // to 4-6, color 4-6 to 7-9, fontSize 7-9 to 10-12, and textAlign 13-15 goes to 28-30
            // (<<15).
            int shifted = dirty << 3;
            // 0x180000 gives the seventh argument, the font, a fixed group value, since
            // pixelFontBold never changes.
            Texts.Text(text, resolvedModifier, color, fontSize, null, null, pixelFontBold, 0L, null, align, lineHeight, 0,
                    false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x180000 | dirty >> 6 & 0x70 | shifted & 0x380 | shifted & 0x1c00
                            | dirty << 15 & 0x70000000,
                    0, 129456);
        }
        // The restart scope is returned only when this group may be recomposed on its own; the
        // object stored in it re-enters `caption` with the captured arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // PixelTextRestart is shared with title, and this call passes 1 where title passes 0.
            // It stores the original changed and defaults, not dirty.
            scope.updateScope(new PixelTextRestart(text, color, fontSize, resolvedModifier, textAlign, changed, defaults, 1));
        }
    }

    /**
     * Groups: text 0, modifier 1 (`defaults` 2), backgroundColor 2, textColor 3 (`defaults` 8),
     * enabled 4 (`defaults` 0x10), fontSize 5 (`defaults` 0x20), onClick 6, each at bits
     * 3i+1..3i+3. The button is a centred box drawn with `pixelBorderWithDefaults`, made clickable
     * with a remembered interaction source, and holding a `title` for its label.
     */
    public static final void pixelButton(String text, androidx.compose.ui.Modifier modifier, long backgroundColor, long textColor,
            boolean enabled, long fontSize, Function0 onClick, Composer composer, int changed, int defaults) {
        // Both reference arguments are checked before the restart group opens.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer = composer.startRestartGroup(-912706200);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each defaultable argument below follows the same pattern: when defaulted, its group is
        // forced to a value with the low flag bit set, so it counts as unchanged for skipping.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(backgroundColor) ? 256 : 128;
        }
        int textColorDefault = defaults & 8;
        if (textColorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(textColor) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        int fontSizeDefault = defaults & 0x20;
        if (fontSizeDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(fontSize) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // `changedInstance` compares the lambda by reference, so a caller that builds a new
            // lambda on each pass always flags onClick as changed.
            dirty |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        // Seven groups: mask 0x92493, expected 599186 (0x92492).
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike `caption`, there is no defaults group here, so the defaults are re-applied on
            // every pass that runs the body: modifier empty, textColor navy, enabled true,
            // fontSize 11 sp.
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (textColorDefault != 0) {
                textColor = Palette.navy;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (fontSizeDefault != 0) {
                fontSize = TextUnitKt.getSp(11);
            }
            // A fixed-key replace group keeps the remembered interaction source in a stable slot.
            composer.startReplaceGroup(1105279227);
            Object interactionSlot = composer.rememberedValue();
            // Slots are compared by identity with this sentinel, so each remembered value is
            // created once and reused on later passes.
            Object empty = Composer.Companion.getEmpty();
            if (interactionSlot == empty) {
                interactionSlot = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSlot);
            }
            // The same source is later passed to `clickable`, which is what lets
            // `collectIsPressedAsState` observe this button's own presses.
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
            composer.endReplaceGroup();
            // 6 marks interactionSource as static, so its press collector is remembered once.
            State pressed = PressInteractionKt.collectIsPressedAsState(interactionSource, composer, 6);
            // A disabled button fills with Palette.brown and gets purple text.
            long fillColor = enabled ? backgroundColor : Palette.brown;
            // The shadow width is used as the padding on two sides, and the pressed offset of 3
            // keeps the shifted box within that space.
            float shadow = 4;
            // While pressed the button shifts into its shadow and the highlight is dropped
            androidx.compose.ui.Modifier bordered = pixelBorderWithDefaults(Layout.offset(
                    Layout.padding(resolvedModifier, 0.0F, 0.0F, shadow, shadow, 3),
                    ((Boolean) pressed.getValue()).booleanValue() ? (float) 3 : 0,
                    ((Boolean) pressed.getValue()).booleanValue() ? (float) 3 : 0), Palette.navy, fillColor, 0.0F,
                    !((Boolean) pressed.getValue()).booleanValue(), 4);
            // Second replace group, holding only the click wrapper, so its slot does not collide
            // with the interaction source slot.
            composer.startReplaceGroup(1105290590);
            // Group at bits 19-21 reading 4 means onClick was flagged, so the wrapper is rebuilt
            // with the new lambda.
            int onClickChanged = (0x380000 & dirty) == 1048576 ? 1 : 0;
            Object clickSlot = composer.rememberedValue();
            // The wrapper is recreated only when onClick was flagged or on first composition;
            // otherwise the stored wrapper, built around the earlier lambda, is reused.
            if (onClickChanged != 0 || clickSlot == empty) {
                clickSlot = new ActionWrapper(1, onClick);
                composer.updateRememberedValue(clickSlot);
            }
            kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) clickSlot;
            composer.endReplaceGroup();
            // The inner padding comes after `clickable` and the border in the chain, so it spaces
            // the label inside the clickable, bordered area.
            androidx.compose.ui.Modifier paddedModifier = Layout.padding(Foundation.clickable(bordered,
                    interactionSource, null, enabled, null, null, clickAction), 14, 12);
            // A centred box policy; `false` leaves the child's minimum constraints unpropagated.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The node can only be emitted through a UI-node applier; otherwise `invalidApplier`
            // reports the error and nothing is emitted.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // `startReusableNode` opens the node that `endNode` below closes, and the label
            // emitted between them becomes its child.
            composer.startReusableNode();
            // On first insertion a new node is created from the factory; on later passes the
            // existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Measure policy and composition locals are written to the node before its modifier,
            // after the node exists.
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key is written on insertion or when the stored value differs from the current
            // one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                // The hash is remembered so the comparison above can detect a changed key on the
                // next pass.
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                composer.apply(Integer.valueOf(compositeKey), setCompositeKey);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Passes text's group unchanged and moves fontSize's group (bits 16-18) down to 7-9.
            // Color is computed here, so it gets no flags, and defaults 8 leaves title's modifier
            // at its default.
            title(text, enabled ? textColor : Palette.purple, fontSize, null, 3, composer,
                    dirty & 0xe | dirty >> 9 & 0x380, 8);
            // Closes the box node opened by `startReusableNode`, after the label has been composed
            // inside it.
            composer.endNode();
        }
        // The restart object captures the caller's `changed` and `defaults`, so replaying
        // re-resolves defaults the same way.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PixelButtonRestart(text, resolvedModifier, backgroundColor, textColor, enabled, fontSize,
                    onClick, changed, defaults));
        }
    }

    /**
     * Groups: modifier 0 (`defaults` 1), borderColor 1, backgroundColor 2 (`defaults` 4), padding
     * 3 (`defaults` 8), content 4. The result is a column node with a pixel border, no highlight
     * and inner padding, running `content` in `ColumnScopeInstance`.
     */
    public static final void pixelIconBox(androidx.compose.ui.Modifier modifier, long borderColor, long backgroundColor, float padding,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(2129064276);
        int modifierDefault = defaults & 1;
        int dirty;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // The modifier is the first parameter, so its defaulted value 6 is set with `|` on
            // `changed` directly rather than on an earlier `dirty`.
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(borderColor) ? 32 : 16;
        }
        int backgroundDefault = defaults & 4;
        if (backgroundDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(backgroundColor) ? 256 : 128;
        }
        int paddingDefault = defaults & 8;
        if (paddingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(padding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // `content` is compared by reference; a fresh lambda each pass always flags it as
            // changed and prevents skipping.
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // Same five-group skip test as `caption`.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            // Defaults when flagged: empty modifier, `Palette.blue` background and padding 14.
            if (backgroundDefault != 0) {
                backgroundColor = Palette.blue;
            }
            if (paddingDefault != 0) {
                padding = 14;
            }
            // Padding is applied after the border, so it insets the content from the drawn frame
            // rather than shrinking the frame.
            androidx.compose.ui.Modifier boxModifier = Layout.padding(
                    pixelBorderWithDefaults(resolvedModifier, borderColor, backgroundColor, 0.0F, false, 12), padding);
            int contentFlags = dirty >> 3 & 0x1c00;
            // A top-arranged, start-aligned column policy, emitted through the same node sequence
            // as `pixelButton`.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                composer.apply(Integer.valueOf(compositeKey), setCompositeKey);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Net effect: content's group at bits 13-15 lands in bits 4-6. The constant 6 fills
            // the first argument's group.
            content.invoke(ColumnScopeInstance.INSTANCE, composer, contentFlags >> 6 & 0x70 | 6);
            // Closes the column node after the content lambda has emitted its children into it.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PixelIconBoxRestart(resolvedModifier, borderColor, backgroundColor, padding, content, changed,
                    defaults));
        }
    }

    /**
     * Paints a list of strings as a grid of square cells using `TextGridDrawer` with the given
     * palette. The grid is as wide as the longest row and as tall as the row count, in units of
     * `cellSize`. Groups: rows 0, palette 1, modifier 2, cellSize 3; there is no defaults word,
     * and the caller's modifier is replaced by `Modifier.Companion` whenever the body runs.
     */
    public static final void colorTable(List rows, Map palette, androidx.compose.ui.Modifier modifier, float cellSize, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(palette, "palette");
        composer = composer.startRestartGroup(-1317466283);
        int dirty;
        if ((changed & 6) == 0) {
            // Rows are compared by reference, not by content, so an equal but new list still
            // counts as changed.
            dirty = (composer.changedInstance(rows) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier group is forced to 0x180 because the body always replaces modifier with
        // Modifier.Companion.
        int dirtyWithPalette = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(palette) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirtyWithPalette |= composer.changed(cellSize) ? 2048 : 1024;
        }
        // Skip test over bit 0 and the four groups (mask 0x493, expected 0x492).
        if ((dirtyWithPalette & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion;
            // The canvas is as wide as the longest row
            Iterator iterator = rows.iterator();
            // An empty rows list throws NoSuchElementException.
            if (!iterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // Each element is cast to `String`, so any other element type throws
            // `ClassCastException` here.
            int length = ((String) iterator.next()).length();
            while (iterator.hasNext()) {
                int rowLength = ((String) iterator.next()).length();
                if (length < rowLength) {
                    length = rowLength;
                }
            }
            // For example, rows of length 5, 7 and 6 with cellSize 2 give 14 by 6.
            androidx.compose.ui.Modifier sized = Layout.size(modifier, length * cellSize, rows.size() * cellSize);
            // The remembered drawer lives in its own replace group so its slot position stays
            // fixed.
            composer.startReplaceGroup(-1921108348);
            // Non-short-circuit |, so changedInstance runs for rows and palette on every pass.
            // cellSize's group (bits 10-12) reading 2048 means it was flagged.
            boolean invalid = (dirtyWithPalette & 0x1c00) == 2048 | composer.changedInstance(rows) | composer.changedInstance(palette);
            Object drawSlot = composer.rememberedValue();
            if (invalid || drawSlot == Composer.Companion.getEmpty()) {
                // The drawer captures `cellSize`, rows and palette, which is why any of the three
                // changing forces a new drawer.
                drawSlot = new TextGridDrawer(cellSize, rows, palette);
                composer.updateRememberedValue(drawSlot);
            }
            Function1 onDraw = (Function1) drawSlot;
            composer.endReplaceGroup();
            // `Canvas` is given the sized modifier, so the drawer paints into exactly the computed
            // width and height.
            CanvasKt.Canvas(sized, onDraw, composer, 0);
        }
        // On a skipped pass this is the caller's modifier, otherwise Modifier.Companion. The restart captures
        // whichever applies.
        androidx.compose.ui.Modifier resolvedModifier = modifier;
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColorTableRestart(rows, palette, resolvedModifier, cellSize, changed));
        }
    }

    /**
     * Draws three crown sprites in a row spaced by 3, each through `colorTable` at cell size 2.
     * The first `filledCount` sprites use the full sprite palette and the rest use a flat brown.
     * Groups: filledCount 0, cellSize 1, total 2; only filledCount is ever compared, and the other
     * two are overwritten in the body.
     */
    public static final void starRow(int filledCount, float cellSize, int total, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1335651190);
        // 0x1b0 fixes the cellSize and total groups, because the body overwrites both.
        int dirty = ((changed & 6) == 0 ? (composer.changed(filledCount) ? 4 : 2) | changed : changed) | 0x1b0;
        // Mask 0x93 with expected 146 (0x92) covers bit 0 and the three groups.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // These assignments replace the caller's values on every pass that runs the body, so
            // the caller's `cellSize` and `total` have no effect on drawing.
            cellSize = 2;
            total = 3;
            Arrangement.HorizontalOrVertical arrangement = Layout.spacedBy(3);
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The row node is emitted with an empty modifier, so the caller cannot size or place
            // it through this function.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                composer.apply(Integer.valueOf(compositeKey), setCompositeKey);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The loop's child calls sit in one replace group, keeping the three `colorTable`
            // groups at stable positions.
            composer.startReplaceGroup(-1331648346);
            // Always draws three sprites. total is set to 3 but not read by the loop. For example,
            // filledCount 2 draws two in full colour and one flat; values of 3 or more fill all, 0
            // or less fill none.
            for (int index = 0; index < 3; index++) {
                List sprite = PixelArtSprites.crownSprite;
                Map colors;
                // The cellSize group in `dirty` is forced to 6 (0x30), so `dirty << 6 & 0x1c00`
                // gives 0xc00, and `colorTable` then treats `cellSize` as known-unchanged while
                // still comparing rows and palette itself.
                if (index < filledCount) {
                    colors = PixelArtSprites.colorMap;
                } else {
                    // Unfilled sprites are drawn in a single flat colour
                    Character key = 'Y';
                    long flatColor = Palette.brown;
                    Color fill = Graphics.boxColor(flatColor);
                    // Only 'Y' has an entry in this one-key map.
                    colors = MapsKt.mapOf(new Pair(key, fill));
                }
                // Moves cellSize's group from bits 4-6 to colorTable's cellSize slot, bits 10-12.
                colorTable(sprite, colors, null, cellSize, composer, dirty << 6 & 0x1c00);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        // On a pass that ran the body, the restart object captures the overwritten values 2 and 3;
        // on a skipped pass it captures the caller's.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StarRowRestart(filledCount, cellSize, total, changed));
        }
    }

    /**
     * Same flag layout as caption, but with pixelFont and a 1.6 line height.
     */
    public static final void title(String text, long color, long fontSize, androidx.compose.ui.Modifier modifier, int textAlign,
            Composer composer, int changed, int defaults) {
        // Null text throws before the restart group opens, as in `caption`.
        Intrinsics.checkNotNullParameter(text, "s");
        // The restart-group key differs from `caption`'s, so each function keeps separate slot
        // state even with identical arguments.
        composer = composer.startRestartGroup(-438255147);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(fontSize) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        androidx.compose.ui.Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x6000) == 0) {
            int alignFlag;
            if ((defaults & 0x10) == 0 && composer.changed(textAlign)) {
                alignFlag = 16384;
            } else {
                alignFlag = 8192;
            }
            dirty |= alignFlag;
        }
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                // Defaulted textAlign is set to 5 here too, so `title` and `caption` share the
                // same default alignment.
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                    textAlign = 5;
                }
            }
            composer.endDefaults();
            // As in `caption`, the unit bits are kept; e.g. the button's default 11 sp gives a
            // line height of 17.6 sp.
            Units.checkArithmetic(fontSize);
            // Line height is 1.6 times the font size
            long lineHeight = TextUnitKt.pack(0xff00000000L & fontSize, Units.getValue(fontSize) * 1.6F);
            TextAlign align = Texts.boxTextAlign(textAlign);
            int shifted = dirty << 3;
            Texts.Text(text, resolvedModifier, color, fontSize, null, null, pixelFont, 0L, null, align, lineHeight, 0,
                    false, 0, 0, null, null, composer,
                    dirty & 0xe | 0x180000 | dirty >> 6 & 0x70 | shifted & 0x380 | shifted & 0x1c00
                            | dirty << 15 & 0x70000000,
                    0, 129456);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The final 0 lets the shared restart class tell a `title` replay apart from a
            // `caption` replay.
            scope.updateScope(new PixelTextRestart(text, color, fontSize, resolvedModifier, textAlign, changed, defaults, 0));
        }
    }

    /**
     * Draws a 16-high segmented bar with `ProgressBarDrawer` on a `Canvas`. Groups: value 0,
     * maxValue 1, modifier 2, segments 3 (`defaults` 8, default 20). The modifier has no default,
     * and the caller's modifier is used as given.
     */
    public static final void progressBar(int value, int maxValue, androidx.compose.ui.Modifier modifier, int segments, Composer composer,
            int changed, int defaults) {
        composer = composer.startRestartGroup(-506249684);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(maxValue) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The modifier is compared by `changed` (equality), unlike the lambdas elsewhere,
            // which are compared by reference.
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int segmentsDefault = defaults & 8;
        if (segmentsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(segments) ? 2048 : 1024;
        }
        // Four-group skip test, the same mask as `colorTable`.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (segmentsDefault != 0) {
                // Default segment count is 20.
                segments = 20;
            }
            // The fixed height is added after the caller's modifier, so width and any other sizing
            // come from the caller.
            androidx.compose.ui.Modifier barModifier = Layout.height(modifier, 16);
            composer.startReplaceGroup(-1626370652);
            // The drawer is rebuilt when the value, maxValue or segments group reads 4. The
            // modifier is not captured by the drawer, so it does not trigger a rebuild.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0x70) != 32 ? 0 : 1);
            Object drawSlot = composer.rememberedValue();
            // The drawer is built from `segments`, `value` and `maxValue` only; a reused drawer
            // keeps the numbers it was built with.
            if (invalid != 0 || drawSlot == Composer.Companion.getEmpty()) {
                drawSlot = new ProgressBarDrawer(segments, value, maxValue);
                composer.updateRememberedValue(drawSlot);
            }
            Function1 onDraw = (Function1) drawSlot;
            composer.endReplaceGroup();
            // Passing 0 gives `Canvas` no known-unchanged hints, so it compares its own arguments.
            CanvasKt.Canvas(barModifier, onDraw, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object stores the caller's `segments` argument, not the resolved 20,
            // together with `defaults`, so replay resolves the default again.
            scope.updateScope(new ProgressBarRestart(value, maxValue, modifier, segments, changed, defaults));
        }
    }

    /**
     * Not a composable: it appends a draw-behind step that paints a frame with `BoardFrameDrawer`,
     * using the given thickness, highlight flag, fill and border colours, behind whatever the
     * modifier decorates.
     */
    public static final androidx.compose.ui.Modifier pixelBorder(androidx.compose.ui.Modifier modifier, long borderColor, long fillColor, float thickness,
            boolean highlight) {
        // A null receiver throws here, before any modifier is built.
        Intrinsics.checkNotNullParameter(modifier, "$this$pixelBorder");
        return DrawModifierKt.drawBehind(modifier,
                new BoardFrameDrawer(thickness, highlight, fillColor, borderColor));
    }

    /**
     * Mirrors default-argument handling for `pixelBorder` outside composition, so it takes no
     * composer and keeps no state.
     */
    public static androidx.compose.ui.Modifier pixelBorderWithDefaults(androidx.compose.ui.Modifier modifier, long borderColor, long fillColor, float thickness,
            boolean highlight, int defaults) {
        // defaults bit 4 forces thickness 3 and bit 8 forces highlight off. pixelButton passes 4,
        // keeping its highlight flag; pixelIconBox passes 12, giving thickness 3 with no
        // highlight.
        return pixelBorder(modifier, borderColor, fillColor, (defaults & 4) != 0 ? 3 : thickness,
                (defaults & 8) != 0 ? false : highlight);
    }
}
