/*
 * Draws one chapter's level map inside a BoxWithConstraints. A remembered PathCanvasDrawer first
 * paints the backdrop and dotted path on a Canvas that fills the box. Then, for each level in
 * chapter order, it emits a bordered, clickable node box and a label column beside it. The node's
 * x comes from LevelScreen.wobble times the box width, and its row comes from spacing times the
 * index. Whether a level is unlocked, and how many stars it has, come from ProgressState. These
 * decide the node colour, its icon, whether it is clickable, and the footer under the label. A tap
 * reaches onSelect as the level's 0-based index.
 */
package app.quiz;


import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.Foundation;
import app.compose.Graphics;
import app.compose.Layout;
import app.compose.Updater;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.Level;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the content lambda of BoxWithConstraints: invoke gets the scope, the Composer and the
 * changed flags, and reads the fields captured at construction.
 */
public final class LevelMapContent implements Function3 {
    /**
     * Only the remembered drawer uses levelCount, as its key and its segment count. The node loop
     * walks chapter.getLevels() instead, and nothing here checks that the two agree.
     */
    public final int levelCount;
    public final Chapter chapter;
    public final int currentIndex;
    public final ProgressState progress;
    /**
     * Row height in dp for one level. Row i starts at spacing * i, and the drawer uses the same
     * value converted to px.
     */
    public final float spacing;
    /**
     * Read only for the node whose index equals currentIndex. Because the read happens during
     * composition, a change to this State recomposes this content.
     */
    public final State pulseScale;
    /**
     * Receives a boxed Integer level index from ClickHandler.
     */
    public final Function1 onSelect;

    /**
     * The parameter order differs from the field order, so check argument positions when calling.
     */
    public LevelMapContent(int levelCount, ProgressState progress, Chapter chapter, float spacing, int currentIndex, Function1 onSelect, State pulseScale) {
        this.levelCount = levelCount;
        this.progress = progress;
        this.chapter = chapter;
        this.spacing = spacing;
        this.currentIndex = currentIndex;
        this.onSelect = onSelect;
        this.pulseScale = pulseScale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String typeLabel;
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Throws if the receiver scope is null, before anything is emitted.
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller left bits 1–2 unset, 4 is added if changed() reports BoxWithConstraints
        // changed, else 2.
        int dirty = (changed & 6) == 0 ? changed | (composer.changed(BoxWithConstraints) ? 4 : 2) : changed;
        // The body is skipped only when the masked bits equal 18 and composer.getSkipping() is true.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            // Without a width bound mapW is positive infinity (Dp.Infinity). Every x derived from
            // it (pointX, label widths) is then infinite too.
            float mapW = Layout.getMaxWidth(BoxWithConstraints);
            // The Canvas fills the whole box, so the drawer's canvas size matches the box that
            // mapW was measured from.
            androidx.compose.ui.Modifier fillElement = Layout.FillWholeMaxSize;
            composer.startReplaceGroup(950618510);
            int levelCount = this.levelCount;
            boolean countChanged = composer.changed(levelCount);
            ProgressState progress = this.progress;
            // The non-short-circuit | makes every changed()/changedInstance() call run each time,
            // so each key keeps its own slot in the same order on every pass.
            boolean progressChanged = countChanged | composer.changedInstance(progress);
            Chapter chapter = this.chapter;
            boolean chapterChanged = progressChanged | composer.changedInstance(chapter);
            Object drawer = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            float spacing = this.spacing;
            // The drawer is rebuilt when levelCount changes, when progress or chapter is a
            // different instance, or on first composition. spacing is not a key, so a change to
            // spacing alone keeps the old drawer.
            if (chapterChanged || drawer == empty) {
                drawer = new PathCanvasDrawer(spacing, levelCount, progress, chapter);
                composer.updateRememberedValue(drawer);
            }
            Function1 onDraw = (Function1) drawer;
            composer.endReplaceGroup();
            CanvasKt.Canvas(fillElement, onDraw, composer, 6);
            // Nodes come from the chapter's level list itself, so one node is emitted per listed
            // level.
            Iterator<Level> levelIterator = chapter.getLevels().iterator();
            int index = 0;
            while (levelIterator.hasNext()) {
                Object item = levelIterator.next();
                int nextIndex = index + 1;
                // index only goes negative after an int overflow past Integer.MAX_VALUE levels.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Level level = (Level) item;
                // A level is unlocked when ProgressState reports the previous one done. Locked
                // levels get brown, a shield icon and no click.
                boolean unlocked = progress.isPreviousLevelDone(chapter, index);
                // Stars are read for every level, locked ones included, because the footer below
                // can show "✓ LU" for a locked level that has stars.
                int stars = progress.getStars(level.getId());
                long nodeColor;
                if (unlocked) {
                    String type = level.getType();
                    Intrinsics.checkNotNullParameter(type, "t");
                    switch (type) {
                        case "boss":
                            nodeColor = Palette.red;
                            break;
                        case "quiz":
                            nodeColor = Palette.magenta;
                            break;
                        case "cours":
                            nodeColor = Palette.black;
                            break;
                        case "exercice":
                            nodeColor = Palette.green;
                            break;
                        // Any type not listed, including a null-safe but unknown string, falls
                        // back to yellow.
                        default:
                            nodeColor = Palette.yellow;
                            break;
                    }
                } else {
                    nodeColor = Palette.brown;
                }
                // Boss nodes are 84 dp and all others 64 dp. The size drives both the offset and
                // the label placement below.
                float nodeSize = Intrinsics.areEqual(level.getType(), "boss") ? 84 : 64;
                // pointX is the node's centre x. For example, wobble 0.25 in a 360 dp box gives
                // 90.
                float pointX = LevelScreen.wobble(index) * mapW;
                Modifier.Companion companion = Modifier.Companion;
                float two = 2;
                float halfNode = nodeSize / two;
                float nodeLeft = pointX - halfNode;
                // With spacing 120, a 64 dp node at index 2 gets y = (120-64)/2 + 240 = 268. Its
                // centre is then 300 = 240 + 60, the same row midpoint the drawer uses for path
                // ends.
                float rowTop = spacing * index;
                // The current level's node is scaled by the animated value
                androidx.compose.ui.Modifier nodeModifier = ScaleKt.scale(Layout.size(Layout.offset(companion,
                        nodeLeft, (spacing - nodeSize) / two + rowTop), nodeSize), index == this.currentIndex ? ((Number) this.pulseScale.getValue()).floatValue() : 1.0F);
                long outlineColor = Palette.navy;
                float borderWidth = 4;
                // Navy outline, node colour as fill, 4 dp border. The same borderWidth value is
                // reused below as a sprite argument.
                androidx.compose.ui.Modifier borderedNode = PixelComposables.pixelBorder(nodeModifier, outlineColor, nodeColor, borderWidth, true);
                composer.startReplaceGroup(176814266);
                Function1 onSelect = this.onSelect;
                boolean clickChanged = composer.changed(onSelect) | composer.changed(index);
                Object rememberedValue = composer.rememberedValue();
                // The ClickHandler is rebuilt when onSelect or index changes. Its Function1
                // constructor selects forward mode, which passes the index with no sound.
                if (clickChanged || rememberedValue == empty) {
                    rememberedValue = new ClickHandler(index, onSelect);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onClick = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The unlocked flag is passed to clickable together with the remembered handler.
                androidx.compose.ui.Modifier clickableNode = Foundation.clickable(borderedNode, unlocked, null, onClick, 6);
                // Center alignment places the icon in the middle of the node box.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int boxKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickableNode);
                Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                // Checked once per level and reused for the label column's node below.
                boolean validApplier = composer.getApplier() instanceof Applier;
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                // createNode runs on first insertion and useNode on recomposition. The setters
                // below then push the policy, locals and modifier into that node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Updater.set(composer, boxPolicy, setMeasurePolicy);
                Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Updater.set(composer, boxLocals, setLocals);
                Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when inserting or when it differs from the
                // remembered copy, which avoids a redundant apply.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    composer.updateRememberedValue(Integer.valueOf(boxKeyHash));
                    composer.apply(Integer.valueOf(boxKeyHash), setKeyHash);
                }
                Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
                Updater.set(composer, boxModifier, setModifier);
                // Locked is tested first, so a locked boss still shows the shield. Each branch
                // uses its own group key, so switching branches replaces the icon.
                if (!unlocked) {
                    composer.startReplaceGroup(1905346233);
                    PixelComposables.colorTable(PixelArtSprites.shieldSprite, PixelArtSprites.colorMap, null, borderWidth, composer, 3072);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(level.getType(), "boss")) {
                    composer.startReplaceGroup(1905349018);
                    PixelComposables.colorTable(PixelArtSprites.cloudSprite, PixelArtSprites.colorMap, null, 6, composer, 3072);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(level.getType(), "cours")) {
                    composer.startReplaceGroup(1905351885);
                    List lessonSprite = PixelArtSprites.lessonSprite;
                    Map colorMap = PixelArtSprites.colorMap;
                    Character character = 'C';
                    Color color = Graphics.boxColor(outlineColor);
                    // The lesson sprite's 'C' entry is overridden to navy on a copy of the shared
                    // colorMap.
                    PixelComposables.colorTable(lessonSprite, MapsKt.plus(colorMap, new Pair(character, color)), null, borderWidth, composer, 3072);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(level.getType(), "exercice")) {
                    composer.startReplaceGroup(1905355458);
                    List exerciseSprite = PixelArtSprites.exerciseSprite;
                    Map colorMap = PixelArtSprites.colorMap;
                    Character character = 'W';
                    Color color = Graphics.boxColor(outlineColor);
                    // Both 'W' and 'Y' become navy. The second MapsKt.plus call must start from
                    // recolored, or the first change is lost.
                    Map recolored = MapsKt.plus(colorMap, new Pair(character, color));
                    Character character1 = 'Y';
                    Color color1 = Graphics.boxColor(outlineColor);
                    PixelComposables.colorTable(exerciseSprite, MapsKt.plus(recolored, new Pair(character1, color1)), null, 5, composer, 3072);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1905359108);
                    // Every remaining type, "quiz" included, shows a "?" in navy.
                    PixelComposables.title("?", outlineColor, LevelScreen.toSpUnit(22), null, 0, composer, 390, 24);
                    composer.endReplaceGroup();
                }
                // Closes the node box. The label column that follows is a sibling in the
                // BoxWithConstraints, not a child of the node.
                composer.endNode();
                // Labels go on the side of the node that has more room
                boolean nodeOnRight = LevelScreen.wobble(index) > 0.5F;
                float labelTop = rowTop + 22;
                // This first value is kept only when nodeOnRight, and the left-side case
                // overwrites it just below.
                androidx.compose.ui.Modifier labelModifier = Layout.width(Layout.offset(companion,
                        nodeOnRight ? 12 : pointX + halfNode + 10, labelTop), nodeLeft - 24);
                if (!nodeOnRight) {
                    // For example, wobble 0.25 gives pointX 90, so the label starts at 90+32+10 =
                    // 132 with width 360-90-32-18 = 220.
                    labelModifier = Layout.width(Layout.offset(companion,
                            pointX + halfNode + 10, labelTop), mapW - pointX - halfNode - 18);
                }
                // The label's text aligns toward the node: End when the label is on the left,
                // Start when it is on the right.
                Alignment.Horizontal horizontal = nodeOnRight ? Alignment.Companion.getEnd() : Alignment.Companion.getStart();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontal, composer, 0);
                int columnKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, labelModifier);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, columnPolicy, setMeasurePolicy);
                Updater.set(composer, columnLocals, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    composer.updateRememberedValue(Integer.valueOf(columnKeyHash));
                    composer.apply(Integer.valueOf(columnKeyHash), setKeyHash);
                }
                Updater.set(composer, columnModifier, setModifier);
                String type = level.getType();
                Intrinsics.checkNotNullParameter(type, "t");
                switch (type) {
                    case "boss":
                        typeLabel = "BOSS";
                        break;
                    case "quiz":
                        typeLabel = "QUIZ";
                        break;
                    case "cours":
                        typeLabel = "COURS";
                        break;
                    case "exercice":
                        // "exercice" is the only type whose label differs from its upper-cased
                        // name.
                        typeLabel = "ATELIER";
                        break;
                    default:
                        // Locale.ROOT keeps upper-casing independent of the device locale.
                        typeLabel = type.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(typeLabel, "toUpperCase(...)");
                        break;
                }
                // nextIndex makes the shown number 1-based.
                PixelComposables.title(nextIndex + "\u00b7" + typeLabel, nodeColor, LevelScreen.toSpUnit(8), null, 0, composer, 384, 24);
                // The title is white when unlocked and purple when locked. The fifth argument
                // switches between 6 and 5 with the label side.
                PixelComposables.caption(level.getTitle(), unlocked ? Palette.white : Palette.purple, LevelScreen.toSpUnit(19), null, nodeOnRight ? 6 : 5, composer, 384, 8);
                // This group opens even when no warning is shown, so endReplaceGroup below always
                // has a match.
                composer.startReplaceGroup(1905380805);
                if (!level.getNiveaux().isEmpty()) {
                    List<String> niveaux = level.getNiveaux();
                    if (ClassLevels.levelStatus(progress.getProgress().getClasse(), niveaux) == CheckStatus.HORS_NIVEAU) {
                        // The warning appears only when niveaux is non-empty and levelStatus gives
                        // HORS_NIVEAU for the player's class. The "hors-programme" tag picks the
                        // other wording.
                        PixelComposables.title(level.getNiveaux().contains("hors-programme") ? "HORS PROGRAMME" : "HORS NIVEAU", Palette.red,
                                LevelScreen.toSpUnit(7), null, 0, composer, 384, 24);
                    }
                }
                composer.endReplaceGroup();
                // Unlocked non-lesson levels always show a star row, even with 0 stars. A lesson,
                // or a locked level, shows "✓ LU" only when it has stars.
                if (unlocked && !Intrinsics.areEqual(level.getType(), "cours")) {
                    composer.startReplaceGroup(1905388250);
                    PixelComposables.starRow(stars, 0.0F, 0, composer, 0);
                } else if (stars > 0) {
                    composer.startReplaceGroup(1905389415);
                    PixelComposables.title("\u2713 LU", Palette.green, LevelScreen.toSpUnit(8), null, 0, composer, 390, 24);
                } else {
                    // The group is opened even with nothing inside so the endReplaceGroup() below
                    // stays balanced.
                    composer.startReplaceGroup(-1062443369);
                }
                composer.endReplaceGroup();
                // Closes the label column opened above.
                composer.endNode();
                index = nextIndex;
            }
        } else {
            // When skipped, the composer keeps the previously emitted nodes unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
