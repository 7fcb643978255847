/*
 * Builds the inside of a pixel panel for one of three kinds. Kinds 0 and 1 emit a Row node by
 * hand: they create or reuse the node, set its measure policy, resolved locals, key hash and
 * modifier, then draw a sprite, a spacer and a nested Column of title and caption texts. Both
 * nodes are closed by two endNode calls in reverse order. The default kind emits only a title and
 * one caption. Every kind first checks the Compose skip flags and returns Unit.
 */
package app.quiz;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.Layout;
import app.compose.Updater;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.GrimoirePool;
import fr.calrinex.eleve.Progress;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import stats.ContentStats;

import java.util.List;
import java.util.Locale;
import java.util.Map;

// Contenus des panneaux pixel : classe verrouillée, profil du joueur
// et progression vers la classe suivante.
public final class ProgressScreenContent implements Function3 {
    /**
     * kind selects the panel: 0 is the locked class, 1 the player profile, and any other value the
     * next-class progress. Each kind casts subject and data differently: 0 expects
     * ProgressState and a nullable GrimoirePool, 1 expects Progress and a List, and the rest
     * expect ProgressState and Progress.
     */
    public final int kind;
    /**
     * subject is the first constructor argument: a ProgressState for kind 0 and the default kind,
     * a Progress for kind 1.
     */
    public final Object subject;
    /**
     * data is a nullable GrimoirePool for kind 0, the List of levels for kind 1 and a Progress for
     * the default kind.
     */
    public final Object data;

    /**
     * Arguments arrive as (progress, kind, data), not in field order, and the first one becomes
     * subject.
     */
    public ProgressScreenContent(Object progress, int kind, Object data) {
        this.kind = kind;
        this.subject = progress;
        this.data = data;
    }

    @Override
    public final Object invoke(Object panelScope, Object c, Object iValue) {
        Composer composer = (Composer) c;
        // i carries the Compose changed flags, tested against 0x11 before any drawing.
        int i = ((Number) iValue).intValue();
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object detail = data;
        Object subject = this.subject;
        switch (kind) {
            case 0: {
                ColumnScope PixelPanel = (ColumnScope) panelScope;
                Intrinsics.checkNotNullParameter(PixelPanel, "$this$PixelPanel");
                // When (i & 0x11) is exactly 16 and the composer is skipping, skipToGroupEnd keeps
                // the previous content; otherwise the whole row is rebuilt.
                if ((i & 0x11) != 16 || !composer.getSkipping()) {
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    // The row lays children from the start and centers them vertically, so the
                    // sprite lines up with the middle of the text column.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 0x30);
                    // The key hash, the current locals and the materialized modifier are read
                    // before startNode. They describe the position where the new node is inserted.
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    // One node factory serves both the row node and the nested column node.
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    boolean isApplier = composer.getApplier() instanceof Applier;
                    // Emitting a node requires an Applier-based composer; otherwise
                    // invalidApplier is called and the branch ends there.
                    if (!isApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    // On first composition the node is created from the factory. On later
                    // recompositions the existing node is reused, and only changed properties are
                    // set again.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is applied only when the node is new or the remembered hash
                    // differs. Remembering it avoids re-applying the same value on every
                    // recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        composer.updateRememberedValue(Integer.valueOf(rowHash));
                        composer.apply(Integer.valueOf(rowHash), setHash);
                    }
                    Updater.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    // The shield sprite is drawn through the shared colorMap as the first child of
                    // the row, left of the text.
                    PixelComposables.colorTable(PixelArtSprites.shieldSprite, PixelArtSprites.colorMap, null, 6, composer, 0xC00);
                    SpacerKt.Spacer(Layout.width(modifier, 14), composer, 0);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    // The applier check repeats for the column node with the value computed
                    // earlier. Both nodes need the same applier type.
                    if (!isApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        composer.updateRememberedValue(Integer.valueOf(columnHash));
                        composer.apply(Integer.valueOf(columnHash), setHash);
                    }
                    Updater.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    PixelComposables.title("VERROUILLÉ", Palette.red, LevelScreen.toSpUnit(12), null, 0, composer, 0x186, 24);
                    SpacerKt.Spacer(Layout.height(modifier, 4), composer, 0);
                    PixelComposables.title("DÉBLOQUÉ EN TERMINALE", Palette.yellow, LevelScreen.toSpUnit(9), null, 0, composer, 0x186, 24);
                    // The first endNode closes the column and the second the row. Removing either
                    // would leave the node tree unbalanced.
                    composer.endNode();
                    composer.endNode();
                    SpacerKt.Spacer(Layout.height(modifier, 10), composer, 0);
                    // The class label comes from the unlocked class in the ProgressState held as
                    // subject.
                    PixelComposables.caption("Ta classe : " + ClassLevels.levelLabel(((ProgressState) subject).getUnlockedClass()) + ".", Palette.white, LevelScreen.toSpUnit(21), null, 0, composer, 0x180, 24);
                    GrimoirePool pool = (GrimoirePool) detail;
                    // A null pool switches the caption to the download message. Otherwise the text
                    // quotes the number of bosses in the pool, for example 5 bosses yields "les 5
                    // boss du grimoire".
                    String caption = pool == null
                            ? "Les défis n'ont pas encore été téléchargés : reconnecte-toi à Internet."
                            : "Gagne des étoiles dans les mondes de ta classe pour monter jusqu'en Terminale : les "
                            + pool.getBosses().size()
                            + " boss du grimoire t'y attendent.";
                    PixelComposables.caption(caption, Palette.purple, LevelScreen.toSpUnit(20), null, 0, composer, 0x180, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ColumnScope PixelPanel = (ColumnScope) panelScope;
                Intrinsics.checkNotNullParameter(PixelPanel, "$this$PixelPanel");
                if ((i & 0x11) != 16 || !composer.getSkipping()) {
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 0x30);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    boolean isApplier = composer.getApplier() instanceof Applier;
                    if (!isApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        composer.updateRememberedValue(Integer.valueOf(rowHash));
                        composer.apply(Integer.valueOf(rowHash), setHash);
                    }
                    Updater.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
                    // Same hand-built row as kind 0, but with the beast sprite and a 16-unit gap
                    // before the text column.
                    PixelComposables.colorTable(PixelArtSprites.beastSprite, PixelArtSprites.colorMap, null, 6, composer, 0xC00);
                    SpacerKt.Spacer(Layout.width(modifier, 16), composer, 0);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    if (!isApplier) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        composer.updateRememberedValue(Integer.valueOf(columnHash));
                        composer.apply(Integer.valueOf(columnHash), setHash);
                    }
                    Updater.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    Progress progress = (Progress) subject;
                    // The name is upper-cased with Locale.ROOT, so the result does not depend on
                    // the device language.
                    String upper = progress.getName().toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                    PixelComposables.title(upper, Palette.black, LevelScreen.toSpUnit(12), null, 0, composer, 0x180, 24);
                    SpacerKt.Spacer(Layout.height(modifier, 8), composer, 0);
                    // Chaque niveau demande 50 XP de plus que le précédent, à partir de 100.
                    int xp = progress.getXp();
                    int level = 1;
                    while (true) {
                        // Worked example: 260 XP first spends 100 for level 2, leaving 160, then
                        // 150 for level 3, leaving 10. Since 10 is below 200 the loop stops at
                        // level 3. Any total below 100, including a negative one, stays at level
                        // 1.
                        int needed = (level - 1) * 50 + 100;
                        if (xp < needed) break;
                        xp -= needed;
                        level++;
                    }
                    PixelComposables.title("NIVEAU " + level, Palette.yellow, LevelScreen.toSpUnit(14), null, 0, composer, 0x180, 24);
                    // The raw XP total is shown, not the remainder left after levelling.
                    PixelComposables.caption(progress.getXp() + " XP au total", Palette.white, LevelScreen.toSpUnit(22), null, 0, composer, 0x180, 24);
                    PixelComposables.caption("Série : " + progress.getStreak() + " j (record " + progress.getBestStreak() + " j)", Palette.orange, LevelScreen.toSpUnit(20), null, 0, composer, 0x180, 24);
                    PixelComposables.caption("Défis du jour : " + progress.getDefiWins() + " réussis (record " + progress.getDefiBest() + " j)", Palette.orange, LevelScreen.toSpUnit(20), null, 0, composer, 0x180, 24);
                    // The star total adds the values of every entry in the stars map, whatever its
                    // key.
                    int totalStars = 0;
                    for (Number star : progress.getStars().values()) {
                        totalStars += star.intValue();
                    }
                    List levels = (List) data;
                    // The maximum is three stars per entry of the levels list. For example, 12
                    // levels show "/ 36".
                    PixelComposables.caption("Étoiles : " + totalStars + " / " + levels.size() * 3, Palette.yellow, LevelScreen.toSpUnit(20), null, 0, composer, 0x180, 24);
                    Map<String, Integer> starsMap = progress.getStars();
                    // A level counts as finished when its stars value is above 0. An empty map
                    // gives 0 without looping.
                    int finished = 0;
                    if (starsMap.isEmpty()) {
                        finished = 0;
                    } else {
                        for (Map.Entry<?, ?> entry : starsMap.entrySet()) {
                            if (((Number) entry.getValue()).intValue() > 0) finished++;
                        }
                    }
                    // The denominator is the size of the levels list passed as data.
                    PixelComposables.caption("Niveaux finis : " + finished + " / " + levels.size(), Palette.black, LevelScreen.toSpUnit(20), null, 0, composer, 0x180, 24);
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope PixelPanel = (ColumnScope) panelScope;
                Intrinsics.checkNotNullParameter(PixelPanel, "$this$PixelPanel");
                if ((i & 0x11) != 16 || !composer.getSkipping()) {
                    ProgressState state = (ProgressState) subject;
                    // The class label is upper-cased with Locale.ROOT before being put after
                    // "CLASSE :".
                    String upper = ClassLevels.levelLabel(state.getUnlockedClass()).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                    PixelComposables.title("CLASSE : " + upper, Palette.yellow, LevelScreen.toSpUnit(9), null, 0, composer, 0x180, 24);
                    // A null next level means the current class is the last one, and a fixed
                    // message replaces the star goal.
                    String nextClass = ClassLevels.nextLevel(state.getUnlockedClass());
                    // The goal text shows the stars ContentStats requires in the current class,
                    // then the stars already earned there, computed from the Progress held in
                    // data.
                    String caption = nextClass == null ? "Toutes les classes sont débloquées !"
                            : "Réunis "
                            + ContentStats.INSTANCE.requiredStars(state.getContent(), state.getUnlockedClass())
                            + " ★ en " + ClassLevels.levelLabel(state.getUnlockedClass())
                            + " pour débloquer la " + ClassLevels.levelLabel(nextClass)
                            + " ("
                            + ContentStats.INSTANCE.earnedStars(state.getContent(), ((Progress) detail).getStars(), state.getUnlockedClass())
                            + " pour l'instant).";
                    PixelComposables.caption(caption, Palette.white, LevelScreen.toSpUnit(18), null, 0, composer, 0x180, 24);
                    // The drawing path returns here, so the skipToGroupEnd below runs only when
                    // the skip check fails.
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
