/*
 * Builds the boss quiz screens with Jetpack Compose: a list of boss cards, the fight screen that
 * loads one boss, and the question screen where the fight is played. GrimoireScreen reads the
 * GrimoirePool held in progress.tertiary and draws one BossCard per boss; a click on an unlocked
 * card passes the boss on through onBoss. BossFightScreen looks the boss up in the same pool,
 * draws its challenges and hands them to ChallengeScreen together with end and retry callbacks.
 * ChallengeScreen keeps the whole fight state in remembered snapshot state, and selectAnswer is
 * the shared rule for recording a pick. tierColor maps a boss tier onto the four tierColors
 * entries.
 */
package app.quiz;


import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Foundation;
import app.compose.Graphics;
import app.compose.Layout;
import app.compose.Updater;
import app.level.LevelScreen;
import app.render.RenderUtils;
import fr.calrinex.eleve.GBoss;
import fr.calrinex.eleve.GChallenge;
import fr.calrinex.eleve.GrimoirePool;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Holds only static composables and helpers. tierColors is its one field; every other value lives
 * in composer slots or in the progress object passed in.
 */
public abstract class BossScreensKt {
    // Border colour of each boss tier, from tier 1 to tier 4.
    public static final List tierColors = CollectionsKt.listOf(Graphics.boxColor(Palette.success), Graphics.boxColor(Palette.primary), Graphics.boxColor(Palette.secondary), Graphics.boxColor(Palette.danger));

    /**
     * Draws one boss row: a full-width pixel border in the tier colour (or the locked colour), a
     * sprite icon, a text column and a trailing lock or beaten icon. The row can only be clicked
     * when locked is false. Each argument has a three-bit slot in changed. The else branch emits
     * three nested layout nodes (row, icon box, text column), and each one is closed by its own
     * endNode.
     */
    public static final void BossCard(GBoss boss, boolean locked, boolean beaten, int poolSize, Function0 onClick, Composer composer, int changed) {
        // startRestartGroup returns the composer to use for the rest of the call. It must be
        // balanced by the endRestartGroup below, which runs on both the skip path and the draw
        // path.
        composer = composer.startRestartGroup(1599121934);
        int dirty;
        // A slot that is zero in changed means the caller had no information about that argument,
        // so the composer is asked directly. 4 marks a changed value and 2 an unchanged one, and
        // the same rule repeats for each later slot at three bits per argument.
        if((changed & 6) == 0) {
            dirty = (composer.changed(boss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changed(locked) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changed(beaten) ? 256 : 128;
        }
        // The onClick slot (16384 or 8192) is merged here. Mask 0x2093 keeps bit 0 and the middle
        // bit of each checked slot, and 8338 is 0x2092. So the else branch is bypassed only when
        // every checked slot holds its lower value (2, 16, 128, 8192), bit 0 is clear and
        // composer.getSkipping() is true.
        if((((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onClick) ? 16384 : 8192) : dirty) & 0x2093) == 8338 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This colour is reused further down for the "PALIER" title, so a locked card shows
            // both its border and its tier label in Palette.locked.
            long borderColor = locked ? Palette.locked : tierColor(boss.getTier());
            Modifier.Companion base = Modifier.Companion;
            // The border is applied first, then clickable, then padding 10. Because of this order
            // the whole bordered box takes the click, and the padding only insets the content.
            // Passing !locked as the enabled flag disables clicks on locked cards without removing
            // the modifier.
            androidx.compose.ui.Modifier cardModifier = Layout.padding(Foundation.clickable(PixelComposables.pixelBorderWithDefaults(Layout.FillWholeMaxWidth,
                    borderColor, Palette.surface, 0.0F, false, 12), !locked, null, onClick, 6), 10);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // The applier check is computed once and reused before the two nested nodes below, so
            // every startReusableNode is guarded by the same test.
            boolean hasApplier = composer.getApplier() instanceof Applier;
            if(!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // startReusableNode must be matched by an endNode. createNode runs only on the first
            // composition of this slot, and later passes reuse the existing node through useNode.
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Every node below is set up the same way: measure policy, locals, hash (only when
            // inserting or when the stored value differs), then the modifier.
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, rowPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, locals, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                composer.updateRememberedValue(Integer.valueOf(hash));
                composer.apply(Integer.valueOf(hash), setHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, materialized, setModifier);
            // The sprite is looked up by boss id, and its backgroundColor, colors and pixels
            // fields feed the icon box and the colorTable calls.
            Creature sprite = GrimoireBossCatalog.byId(boss.getId());
            androidx.compose.ui.Modifier iconBackground = Foundation.background(base, sprite.backgroundColor);
            // A 4 unit gap is shared by the icon padding and the two vertical spacers in the text
            // column.
            float gap = 4;
            androidx.compose.ui.Modifier iconPadded = Layout.padding(iconBackground, gap);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int iconHash = composer.getCompoundKeyHash();
            CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconPadded);
            if(!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, boxPolicy, setMeasurePolicy);
            Updater.set(composer, iconLocals, setLocals);
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iconHash)) {
                composer.updateRememberedValue(Integer.valueOf(iconHash));
                composer.apply(Integer.valueOf(iconHash), setHash);
            }
            Updater.set(composer, iconMaterialized, setModifier);
            // The locked and unlocked branches open replace groups with different keys. Toggling
            // locked therefore swaps the whole icon subtree instead of reusing slots that were
            // laid out for the other branch.
            if(locked) {
                composer.startReplaceGroup(-1819771752);
                // A locked boss is drawn with every sprite colour replaced by the locked colour.
                Map colors = sprite.colors;
                // Sizing the map with MapsKt.mapCapacity for colors.size() entries avoids
                // rehashing while it is filled. LinkedHashMap keeps the key order of
                // sprite.colors, and only the values change.
                Map grayed = new LinkedHashMap<>(MapsKt.mapCapacity(colors.size()));
                for(Map.Entry entry : (Set<Map.Entry>) colors.entrySet()) {
                    Object key = entry.getKey();
                    long lockedColor = Palette.locked;
                    grayed.put(key, Graphics.boxColor(lockedColor));
                }
                // The value 3072 is 0xC00, which sets slot 3 to 3. That marks the literal fourth
                // argument as fixed, so colorTable never compares it.
                PixelComposables.colorTable(sprite.pixels, grayed, null, 3, composer, 3072);
            } else {
                composer.startReplaceGroup(-1819769759);
                Map colors = sprite.colors;
                PixelComposables.colorTable(sprite.pixels, colors, null, 3, composer, 3072);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // A 12 unit horizontal spacer separates the icon box from the text column.
            SpacerKt.Spacer(Layout.width(base, 12), composer, 0);
            // A weight of 1 with fill true lets the text column take all the row width that the
            // icon, the spacer and the trailing icon leave over.
            androidx.compose.ui.Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int textHash = composer.getCompoundKeyHash();
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
            Function0<ComposeUiNode> textConstructor = ComposeUiNode.Companion.getConstructor();
            if(!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(textConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, textLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> setTextHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                composer.updateRememberedValue(Integer.valueOf(textHash));
                composer.apply(Integer.valueOf(textHash), setTextHash);
            }
            Updater.set(composer, textMaterialized, ComposeUiNode.Companion.getSetModifier());
            // The value 384 is 0x180, which sets slot 2 (the text size) to 3, so only the text and
            // the colour are compared on recomposition.
            PixelComposables.title("PALIER " + boss.getTier(), borderColor, TextUnitKt.getSp(8), null, 0, composer, 384, 24);
            SpacerKt.Spacer(Layout.height(base, gap), composer, 0);
            PixelComposables.title(boss.getName(), locked ? Palette.textMuted : Palette.text, TextUnitKt.getSp(9), null, 0, composer, 384, 24);
            SpacerKt.Spacer(Layout.height(base, gap), composer, 0);
            // For example, 5 rounds, 3 hearts, 40 XP and a timer of 30 give "5 manches · 3 vies ·
            // +40 XP · 30 s". A timer of 0 or below drops the last part.
            PixelComposables.caption(boss.getRounds() + " manches \u00B7 " + boss.getHearts() + " vies \u00B7 +" + boss.getXp() + " XP"
                    + (boss.getTimer() > 0 ? " \u00B7 " + boss.getTimer() + " s" : ""), Palette.textMuted, TextUnitKt.getSp(19), null,
                    0, composer, 384, 24);
            // This replace group keeps the slot layout stable whether or not the description
            // caption is emitted. The description is shown only when the card is unlocked and the
            // text is not empty.
            composer.startReplaceGroup(-1819755453);
            if(!locked && boss.getDesc().length() > 0) {
                PixelComposables.caption(boss.getDesc(), Palette.text, TextUnitKt.getSp(18), null, 0, composer, 384, 24);
            }
            composer.endReplaceGroup();
            // This closes the text column. The endNode at the end of the else branch closes the
            // outer row.
            composer.endNode();
            // Locked takes priority over beaten. A card that is neither still opens and closes an
            // empty group, so all three cases use the same number of groups.
            if(locked) {
                composer.startReplaceGroup(1909839662);
                PixelComposables.colorTable(PixelArtSprites.lockIcon, PixelArtSprites.iconColors, null, 3, composer, 3072);
            } else if(beaten) {
                composer.startReplaceGroup(1909841518);
                PixelComposables.colorTable(PixelArtSprites.beatenIcon, PixelArtSprites.iconColors, null, 3, composer, 3072);
            } else {
                composer.startReplaceGroup(-924408894);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        // A non-null scope means this composition read something that can change later. The scope
        // then stores a BossCardRestart with the original arguments and the original changed
        // value, so the card can be recomposed without its parent.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if(scopeUpdate != null) {
            scopeUpdate.updateScope(new BossCardRestart(boss, locked, beaten, poolSize, onClick, changed));
        }
    }

    /**
     * Resolves the boss from the loaded pool and runs one fight against it. A missing pool or an
     * unknown bossId sends the user back at once. Otherwise an attempt counter keys a movable
     * group, and inside it the challenges are drawn, the end and retry callbacks are built, and
     * ChallengeScreen is called.
     */
    public static final void BossFightScreen(app.progress.ProgressState progress, String bossId, Function0 onBack, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(bossId, "bossId");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        composer = composer.startRestartGroup(33320699);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (composer.changedInstance(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changed(bossId) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        // Mask 0x93 checks bit 0 and the low bit of the three argument slots. 146 means that all
        // three are unchanged with no forced recomposition, and only then, with getSkipping true,
        // is the body skipped.
        if((dirty & 0x93) != 146 || !composer.getSkipping()) {
            // Reading the MutableState during composition registers that read with Compose, so
            // replacing the pool in progress.tertiary recomposes this screen.
            GrimoirePool grimoirePool = (GrimoirePool) ((MutableState) progress.tertiary).getValue();
            GBoss boss;
            if(grimoirePool == null || (boss = grimoirePool.boss(bossId)) == null) {
                // onBack runs during composition when the pool has not loaded or has no boss with
                // this id. The early return must still close the restart group, or the composer's
                // groups would be left unbalanced.
                onBack.invoke();
                ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
                if(scopeUpdate != null) {
                    scopeUpdate.updateScope(new BossFightScreenRestart(progress, bossId, onBack, changed, 0));
                }
                return;
            }
            composer.startReplaceGroup(1153116057);
            Object attemptHolder = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty() is the marker the composer returns for a slot that has
            // never been written, so the attempt counter is created once and starts at 0.
            if(attemptHolder == empty) {
                attemptHolder = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(attemptHolder);
            }
            MutableIntState attempt = (MutableIntState) attemptHolder;
            composer.endReplaceGroup();
            // Keyed by the attempt number so that a retry starts a fresh fight.
            composer.startMovableGroup(1153117490, attempt.getIntValue());
            composer.startReplaceGroup(1153118313);
            Object challengesHolder = composer.rememberedValue();
            if(challengesHolder == empty) {
                // The draw is seeded with System.nanoTime() and kept in the slot. It therefore
                // stays fixed across recompositions of one attempt, and a new value only comes
                // when the movable group key changes.
                challengesHolder = grimoirePool.draw(bossId, System.nanoTime());
                composer.updateRememberedValue(challengesHolder);
            }
            List challenges = (List) challengesHolder;
            composer.endReplaceGroup();
            String heroName = progress.getProgress().getName();
            // A blank or whitespace-only name falls back to "HÉROS".
            if(StringsKt.isBlank(heroName)) {
                heroName = "H\u00C9ROS";
            }
            composer.startReplaceGroup(1153122418);
            // The end callback is rebuilt when the bossId slot holds 32 or
            // composer.changedInstance(progress) is true.
            boolean endChanged = (dirty & 0x70) == 32 | composer.changedInstance(progress);
            Object endHolder = composer.rememberedValue();
            if(endChanged || endHolder == empty) {
                endHolder = new BattleResultCalculator(progress, bossId);
                composer.updateRememberedValue(endHolder);
            }
            kotlin.jvm.functions.Function2 onEnd = (kotlin.jvm.functions.Function2) endHolder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1153124613);
            Object retryHolder = composer.rememberedValue();
            if(retryHolder == empty) {
                // The retry callback wraps the attempt state object itself. That holder never
                // changes, so the callback is created once with no key.
                retryHolder = new CounterStepper(attempt, 0);
                composer.updateRememberedValue(retryHolder);
            }
            Function0 onRetry = (Function0) retryHolder;
            composer.endReplaceGroup();
            // dirty << 3 & 0x1C00 moves the onBack bits from slot 2 (0x180) into slot 3 (0xC00).
            // For example, a changed onBack gives 256, which becomes 2048. The value 0x30000 sets
            // slot 5 (onRetry) to 3, so ChallengeScreen does not compare it.
            ChallengeScreen(boss, challenges, heroName, onBack, onEnd, onRetry, null, 0, null, null, composer, dirty << 3 & 0x1C00 | 0x30000);
            // The movable group is closed only on the path that opened it, because the early
            // return above runs before startMovableGroup.
            composer.endMovableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate1 = composer.endRestartGroup();
        if(scopeUpdate1 != null) {
            scopeUpdate1.updateScope(new BossFightScreenRestart(progress, bossId, onBack, changed, 1));
        }
    }

    /**
     * Runs one boss fight over the challenge list. All fight state is remembered in the composer:
     * the BossFight, the current index, the selected option, the answered flag, the correct count,
     * the time left and the result. The four preset parameters are never read while drawing. They
     * are only handed back through ChallengeScreenRestart when the body is skipped.
     */
    public static final void ChallengeScreen(GBoss gBoss, List challenges, String heroName, Function0 onBack, kotlin.jvm.functions.Function2 onEnd, Function0 retry,
            BossFight presetBattle, int presetIndex, Integer presetSelected, Integer presetResult, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(challenges, "qs");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        Intrinsics.checkNotNullParameter(retry, "onRetry");
        composer = composer.startRestartGroup(1255437834);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (composer.changed(gBoss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(challenges) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changed(heroName) ? 256 : 128;
        }
        if((changed & 0xC00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        if((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEnd) ? 16384 : 8192;
        }
        // The constant 0x36D80000 sets slots 6 to 9 (presetBattle, presetIndex, presetSelected,
        // presetResult) to 3 through bits 19–20, 22–23, 25–26 and 28–29. Those four arguments are
        // therefore never compared, and only the first six slots are checked.
        int state$delegate3 = 0x36D80000 | ((0x30000 & changed) == 0 ? dirty | (composer.changedInstance(retry) ? 131072 : 65536) : dirty);
        BossFight restartBattle;
        Integer restartSelected;
        Integer restartResult;
        // Mask 0x12492493 checks bit 0 and the low bit of all ten slots, and 306783378 is that
        // mask without bit 0. The fixed value 3 already sets the low bit in slots 6 to 9, so
        // skipping depends on the first six slots and getSkipping.
        if((0x12492493 & state$delegate3) != 306783378 || !composer.getSkipping()) {
            int total = challenges.size();
            // The total is kept at 1 or more so that the BossFight figure below is never 0. An
            // empty list still ends at the getOrNull check further down.
            if(total < 1) {
                total = 1;
            }
            composer.startReplaceGroup(-352221094);
            Object battleHolder = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if(battleHolder == empty) {
                Creature creature = GrimoireBossCatalog.byId(gBoss.getId());
                int hearts = gBoss.getHearts();
                // The second argument is ten per challenge. For example, 6 challenges give 60, and
                // an empty list gives 10 because of the floor above. The BossFight is created once
                // per group, so a new attempt only resets it through the movable group in
                // BossFightScreen.
                battleHolder = new BossFight(creature, total * 10, hearts);
                composer.updateRememberedValue(battleHolder);
            }
            BossFight bf = (BossFight) battleHolder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-352218457);
            // The intro task is launched only while the state is FIGHT, keyed on the BossFight
            // instance. Leaving FIGHT drops the effect from composition, which cancels it if it is
            // still running.
            if(bf.getState() == BattleOutcome.FIGHT) {
                composer.startReplaceGroup(-352217124);
                boolean battleChanged = composer.changedInstance(bf);
                Object startHolder = composer.rememberedValue();
                if(battleChanged || startHolder == empty) {
                    startHolder = new BossIntroSoundTask(bf, null);
                    composer.updateRememberedValue(startHolder);
                }
                Function2 startBlock = (Function2) startHolder;
                composer.endReplaceGroup();
                EffectsKt.LaunchedEffect(bf, startBlock, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-352212228);
            Object idxHolder = composer.rememberedValue();
            if(idxHolder == empty) {
                idxHolder = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(idxHolder);
            }
            MutableIntState idx = (MutableIntState) idxHolder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-352210216);
            Object selectedHolder = composer.rememberedValue();
            // One structural equality policy is shared by the selected, answered and result
            // states. Writing an equal value therefore does not trigger recomposition.
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if(selectedHolder == empty) {
                selectedHolder = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(selectedHolder);
            }
            MutableState selected = (MutableState) selectedHolder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-352208256);
            Object answeredHolder = composer.rememberedValue();
            if(answeredHolder == empty) {
                answeredHolder = SnapshotStateKt.mutableStateOf(false, policy);
                composer.updateRememberedValue(answeredHolder);
            }
            MutableState answered = (MutableState) answeredHolder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-352206142);
            Object countHolder = composer.rememberedValue();
            if(countHolder == empty) {
                countHolder = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(countHolder);
            }
            MutableIntState correctCount = (MutableIntState) countHolder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-352203014);
            Object timeHolder = composer.rememberedValue();
            if(timeHolder == empty) {
                // The timer starts from the boss's timer value and is created only once. It is not
                // reset by this code when the index moves on.
                timeHolder = SnapshotIntStateKt.mutableIntStateOf(gBoss.getTimer());
                composer.updateRememberedValue(timeHolder);
            }
            MutableIntState timeLeft = (MutableIntState) timeHolder;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-352201195);
            Object resultHolder = composer.rememberedValue();
            if(resultHolder == empty) {
                resultHolder = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(resultHolder);
            }
            MutableState result = (MutableState) resultHolder;
            composer.endReplaceGroup();
            // The index is read as snapshot state. Once it reaches the size of the list, getOrNull
            // returns null and the screen returns after closing its restart group, drawing
            // nothing.
            GChallenge challenge = (GChallenge) CollectionsKt.getOrNull(challenges, idx.getIntValue());
            if(challenge == null) {
                ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
                if(scopeUpdate != null) {
                    scopeUpdate.updateScope(new ChallengeScreenRestart(gBoss, challenges, heroName, onBack, onEnd, retry, null, 0, null, null, changed, 1));
                }
                return;
            }
            boolean answerRight;
            // The answer is right only after an answer is recorded and the selected index equals
            // the challenge's answer index. Before answering, answerRight is always false.
            if(isAnswered(answered)) {
                Integer value = (Integer) selected.getValue();
                int answer = challenge.getAnswer();
                if(value != null && value.intValue() == answer) {
                    answerRight = true;
                } else {
                    answerRight = false;
                }
            } else {
                answerRight = false;
            }
            // Unit as the effect key starts the loop once for as long as this call stays in
            // composition.
            kotlin.Unit unitKey = Unit.INSTANCE;
            composer.startReplaceGroup(-352191524);
            // Slot 6 always holds 0x180000 here, which differs from 0x100000, and bit 21 is clear.
            // So loopChanged is 0, changedInstance(null) is never reached, and the loop block is
            // built only on the first composition.
            int loopChanged = (0x380000 & state$delegate3) != 1048576 && ((0x200000 & state$delegate3) == 0 || !composer.changedInstance(null)) ? 0 : 1;
            Object loopHolder = composer.rememberedValue();
            if(loopChanged != 0 || loopHolder == empty) {
                loopHolder = new TimerLoopCoroutine(bf);
                composer.updateRememberedValue(loopHolder);
            }
            kotlin.jvm.functions.Function2 loopBlock = (kotlin.jvm.functions.Function2) loopHolder;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(unitKey, loopBlock, composer, 0);
            composer.startReplaceGroup(-352189786);
            // The countdown runs only for bosses with a positive timer while the fight lasts.
            // Keying it on the index cancels and restarts it when the player moves on to the next
            // challenge.
            if(gBoss.getTimer() > 0 && bf.getState() == BattleOutcome.FIGHT) {
                Integer currentIndex = idx.getIntValue();
                composer.startReplaceGroup(-352187988);
                // The value 4 in slot 0 means gBoss changed. Any change in the boss, the BossFight
                // or the current challenge rebuilds the timer coroutine so it captures the new
                // objects.
                boolean timerChanged = (state$delegate3 & 0xE) == 4 | composer.changedInstance(bf) | composer.changedInstance(challenge);
                Object timerHolder = composer.rememberedValue();
                if(timerChanged || timerHolder == empty) {
                    ChallengeTimerCoroutine timerCoroutine = new ChallengeTimerCoroutine(gBoss, bf, timeLeft, answered, challenge, selected, correctCount);
                    composer.updateRememberedValue(timerCoroutine);
                    timerHolder = timerCoroutine;
                }
                kotlin.jvm.functions.Function2 timerBlock = (kotlin.jvm.functions.Function2) timerHolder;
                composer.endReplaceGroup();
                EffectsKt.LaunchedEffect(currentIndex, timerBlock, composer, 0);
            }
            composer.endReplaceGroup();
            BattleOutcome phase = bf.getState();
            composer.startReplaceGroup(-352181954);
            // Because of the fixed value 3 in the presetResult slot, the 536870912 test does not
            // pass. Rebuilding depends on changedInstance(bf) and the onEnd slot holding 16384.
            boolean resultChanged = composer.changedInstance(bf) | (0x70000000 & state$delegate3) == 536870912 | (state$delegate3 & 0xE000) == 16384;
            Object bossResultHandler = composer.rememberedValue();
            if(resultChanged || bossResultHandler == empty) {
                BossResultTask resultTask = new BossResultTask(bf, null, onEnd, result, correctCount, null);
                composer.updateRememberedValue(resultTask);
                bossResultHandler = resultTask;
            }
            Function2 resultBlock = (Function2) bossResultHandler;
            composer.endReplaceGroup();
            // Keyed on the battle state, this effect is cancelled and relaunched every time
            // BossFight changes phase, and the result task reports through onEnd and result.
            EffectsKt.LaunchedEffect(phase, resultBlock, composer, 0);
            Modifier.Companion base = Modifier.Companion;
            androidx.compose.ui.Modifier fillMaxSize = Layout.FillWholeMaxSize;
            // The background is drawn first and hitShake is applied last, so the shake moves the
            // whole screen column, background included.
            androidx.compose.ui.Modifier screenModifier = app.render.RenderUtils.hitShake(Foundation.background(fillMaxSize, Palette.background), bf);
            Arrangement.Vertical arrangeTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignStart = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composer, 0);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Applier applier = composer.getApplier();
            if(!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, columnPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, locals, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                composer.updateRememberedValue(Integer.valueOf(hash));
                composer.apply(Integer.valueOf(hash), setHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, materialized, setModifier);
            long headerColor = tierColor(gBoss.getTier());
            // The label lambda is remembered with total and the index holder. Because it reads the
            // index state inside its own scope, only the label recomposes when the index changes.
            kotlin.jvm.functions.Function2 progressLabel = ComposableLambdaKt.rememberComposableLambda(149440398, true, new ProgressLabel(total, idx, 0), composer, 0);
            int shifted = state$delegate3 >> 3;
            // shifted & 0x380 carries the onBack slot from 0xC00 down to 0x180, slot 2 of the
            // header call. The value 0xC06 sets slots 0 and 3 (the title and progressLabel) to 3,
            // which leaves the colour to be compared.
            LevelScreen.showHeaderWithBack("D\u00C9FI DU GRIMOIRE", headerColor, onBack, progressLabel, composer, shifted & 0x380 | 0xC06, 0);
            // shifted & 0x70 carries heroName from slot 2 (0x180) into slot 1 (0x30), the position
            // of the name in HeroHud.
            RenderUtils.HeroHud(bf, heroName, null, composer, shifted & 0x70 | 8);
            androidx.compose.ui.Modifier fillMaxWidth = Layout.FillWholeMaxWidth;
            androidx.compose.ui.Modifier tierStrip = Layout.height(fillMaxWidth, 3);
            BoxKt.Box(Foundation.background(tierStrip, tierColor(gBoss.getTier())), composer, 0);
            // The scrolling body takes weight 1 in the outer column. The header and strip stay on
            // top and the footer stays at the bottom, and only the middle part scrolls.
            androidx.compose.ui.Modifier scrollModifier = Layout.padding(ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16, 0.0F, 2);
            float gap = 10;
            MeasurePolicy optionsPolicy = ColumnKt.columnMeasurePolicy(Layout.spacedBy(gap), alignStart, composer, 6);
            int optionsHash = composer.getCompoundKeyHash();
            CompositionLocalMap optionsLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier optionsMaterialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            if(!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, optionsPolicy, setMeasurePolicy);
            Updater.set(composer, optionsLocals, setLocals);
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), optionsHash)) {
                composer.updateRememberedValue(Integer.valueOf(optionsHash));
                composer.apply(Integer.valueOf(optionsHash), setHash);
            }
            Updater.set(composer, optionsMaterialized, setModifier);
            SpacerKt.Spacer(Layout.height(base, 2), composer, 0);
            // The boss panel lambda captures gBoss, timeLeft and the current challenge, and is
            // drawn inside a pixel box with a secondary-colour border.
            PixelComposables.pixelIconBox(fillMaxWidth, Palette.secondary, Palette.surfaceDark, gap, ComposableLambdaKt.rememberComposableLambda(900480629, true, new BossPanel(gBoss, timeLeft, challenge, 0), composer, 0), composer, 27654, 0);
            PixelComposables.title("QUEL SORT VAUT CE NOMBRE ?", Palette.primary, TextUnitKt.getSp(9), null, 0, composer, 390, 24);
            composer.startReplaceGroup(-653652943);
            // The option index picks the letter through "ABCD".charAt, so a challenge must not
            // have more than four options, or charAt throws.
            Iterator<String> options = challenge.getOptions().iterator();
            int option = 0;
            BattleOutcome fightPhase;
            Alignment alignCenter;
            while(true) {
                boolean hasNext = options.hasNext();
                // Both locals are reassigned on every pass so that they hold values after the
                // break. alignCenter holds TopStart and is reused for the letter box and the
                // footer.
                alignCenter = Alignment.Companion.getTopStart();
                fightPhase = BattleOutcome.FIGHT;
                if(!hasNext) {
                    break;
                }
                Object item = options.next();
                int nextOption = option + 1;
                // option goes negative only if the counter overflows.
                if(option < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String optionText = (String) item;
                long bgColor;
                // For example, with answer 2 and pick 1 after answering, option 2 is success,
                // option 1 is danger and the others are surface. Before any answer, every option
                // is surfaceDark.
                if(!(Boolean) answered.getValue()) {
                    bgColor = Palette.surfaceDark;
                } else if(option == challenge.getAnswer()) {
                    bgColor = Palette.success;
                } else {
                    Integer value = (Integer) selected.getValue();
                    bgColor = value == null || option != value.intValue() ? Palette.surface : Palette.danger;
                }
                // Feedback is shown on the right answer and on the option the player picked.
                boolean showFeedback;
                if((Boolean) answered.getValue()) {
                    if(option != challenge.getAnswer()) {
                        Integer value = (Integer) selected.getValue();
                        if(value == null || option != value.intValue()) {
                            showFeedback = false;
                        } else {
                            showFeedback = true;
                        }
                    } else {
                        showFeedback = true;
                    }
                } else {
                    showFeedback = false;
                }
                // Options that show feedback take their result colour as the border and a fill at
                // 0.25 alpha. All other options keep a primary border on a surface fill.
                androidx.compose.ui.Modifier clickableBox = PixelComposables.pixelBorderWithDefaults(Layout.FillWholeMaxWidth, showFeedback ? bgColor : Palette.primary,
                        showFeedback ? Graphics.copy(bgColor, 0.25F) : Palette.surface, 0.0F, false, 12);
                // Options stop taking clicks once an answer is recorded or the fight has left
                // FIGHT, so a late tap after a win or loss does nothing.
                boolean clickable = !(Boolean) answered.getValue() && bf.getState() == fightPhase;
                composer.startReplaceGroup(1712888538);
                // The pick callback is keyed on the challenge, the BossFight and the option index,
                // so every row gets its own callback and a new challenge replaces all of them.
                boolean clickChanged = composer.changedInstance(challenge) | composer.changedInstance(bf) | composer.changed(option);
                Object pickHolder = composer.rememberedValue();
                if(clickChanged || pickHolder == empty) {
                    pickHolder = new ChallengeStateUpdater(option, answered, selected, correctCount, challenge, bf);
                    composer.updateRememberedValue(pickHolder);
                }
                Function0 onPick = (Function0) pickHolder;
                composer.endReplaceGroup();
                androidx.compose.ui.Modifier optionModifier = Layout.padding(Foundation.clickable(clickableBox, clickable, null,
                        onPick, 6), gap);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int rowHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, optionModifier);
                Function0<ComposeUiNode> rowConstructor = ComposeUiNode.Companion.getConstructor();
                if(!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if(composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Function2<ComposeUiNode, MeasurePolicy, Unit> rowSetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Updater.set(composer, rowPolicy, rowSetMeasurePolicy);
                Function2<ComposeUiNode, CompositionLocalMap, Unit> rowSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Updater.set(composer, rowLocals, rowSetLocals);
                Function2<ComposeUiNode, Integer, Unit> rowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    composer.updateRememberedValue(Integer.valueOf(rowHash));
                    composer.apply(Integer.valueOf(rowHash), rowSetHash);
                }
                Function2<ComposeUiNode, Modifier, Unit> rowSetModifier = ComposeUiNode.Companion.getSetModifier();
                Updater.set(composer, rowMaterialized, rowSetModifier);
                long inkColor = Palette.ink;
                // bgColor was already used for the border above. From here on it only colours the
                // letter badge, which turns primary before answering and keeps the result colour
                // after.
                if(!(Boolean) answered.getValue()) {
                    bgColor = Palette.primary;
                }
                androidx.compose.ui.Modifier letterModifier = Layout.padding(PixelComposables.pixelBorderWithDefaults(base, inkColor, bgColor, 0.0F, false, 12), 8, 6);
                MeasurePolicy letterPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignCenter, false);
                int letterHash = composer.getCompoundKeyHash();
                CompositionLocalMap letterLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier letterMaterialized = ComposedModifierKt.materializeModifier(composer, letterModifier);
                if(!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if(composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, letterPolicy, rowSetMeasurePolicy);
                Updater.set(composer, letterLocals, rowSetLocals);
                if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), letterHash)) {
                    composer.updateRememberedValue(Integer.valueOf(letterHash));
                    composer.apply(Integer.valueOf(letterHash), rowSetHash);
                }
                Updater.set(composer, letterMaterialized, rowSetModifier);
                PixelComposables.title(String.valueOf("ABCD".charAt(option)), inkColor, TextUnitKt.getSp(10), null, 0, composer, 384, 24);
                composer.endNode();
                SpacerKt.Spacer(Layout.width(base, gap), composer, 0);
                PixelComposables.caption(optionText, Palette.text, TextUnitKt.getSp(22), RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 0, composer, 384, 16);
                composer.startReplaceGroup(2030084145);
                // The value hint appears after answering, on wrong options only, and needs exactly
                // four values so that get(option) matches the letter.
                if((Boolean) answered.getValue() && option != challenge.getAnswer() && challenge.getValues().size() == 4) {
                    double optionValue = ((Number) challenge.getValues().get(option)).doubleValue();
                    // A value within 1e-9 of an integer is shown through LevelScreen.formatNumber of its rounded
                    // form. Otherwise it is formatted "%.2f" with Locale.FRANCE, so -0.3333 gives
                    // "-0,33". That result then has each '-' replaced by the U+2212 minus sign.
                    PixelComposables.caption("= "
                            .concat(Math.abs(optionValue - Math.rint(optionValue)) < 1e-09
                            ? LevelScreen.formatNumber(Double.valueOf(Math.rint(optionValue)))
                            : StringsKt.replace(String.format(Locale.FRANCE, "%.2f",
                            Arrays.copyOf(new Object[]{Double.valueOf(optionValue)}, 1)), '-', '\u2212', false)), Palette.textMuted,
                            TextUnitKt.getSp(19), null, 0, composer, 384, 24);
                }
                composer.endReplaceGroup();
                composer.endNode();
                option = nextOption;
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-653623308);
            // After answering, a box in success or danger colour shows the feedback lambda, which
            // is given answerRight, the challenge and the selected state.
            if((Boolean) answered.getValue()) {
                PixelComposables.pixelIconBox(Layout.FillWholeMaxWidth, answerRight ? Palette.success : Palette.danger, Palette.surface, 12,
                        ComposableLambdaKt.rememberComposableLambda(-670675824, true, new ChallengeFeedbackContent(answerRight, challenge, selected), composer, 0), composer, 27654, 0);
            }
            composer.endReplaceGroup();
            float bottomGap = 8;
            SpacerKt.Spacer(Layout.height(base, bottomGap), composer, 0);
            composer.endNode();
            // The scroll column is closed above. The footer has three cases: end-of-battle content
            // once the fight has left FIGHT, a next button while an answer is shown, or an empty
            // replace group.
            if(bf.getState() != fightPhase) {
                composer.startReplaceGroup(2099254232);
                Integer value = (Integer) result.getValue();
                int xp;
                if(value != null) {
                    // Until the result task writes a value, the end screen shows 0 XP.
                    xp = value;
                } else {
                    xp = 0;
                }
                // retry's slot 0x70000 shifted right by 9 lands at 0x380. onBack stays in 0xC00
                // through mask 0x1C00 and is also shifted left by 3 into 0xE000, because
                // onBack is passed twice.
                RenderUtils.EndOfBattleContent(bf, xp, retry, onBack, onBack, composer, state$delegate3 >> 9 & 0x380 | 8 | state$delegate3 & 0x1C00 | state$delegate3 << 3 & 0xE000);
                composer.endReplaceGroup();
            } else if((Boolean) answered.getValue()) {
                composer.startReplaceGroup(2099257750);
                androidx.compose.ui.Modifier footerWidth = Layout.FillWholeMaxWidth;
                androidx.compose.ui.Modifier footerModifier = Layout.padding(Foundation.background(footerWidth, Palette.surface), bottomGap);
                MeasurePolicy footerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignCenter, false);
                int footerHash = composer.getCompoundKeyHash();
                CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
                Function0<ComposeUiNode> footerConstructor = ComposeUiNode.Companion.getConstructor();
                if(!(applier instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if(composer.getInserting()) {
                    composer.createNode(footerConstructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, footerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(composer, footerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2<ComposeUiNode, Integer, Unit> footerSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), footerHash)) {
                    composer.updateRememberedValue(Integer.valueOf(footerHash));
                    composer.apply(Integer.valueOf(footerHash), footerSetHash);
                }
                Updater.set(composer, footerMaterialized, ComposeUiNode.Companion.getSetModifier());
                boolean lastRound;
                // The last round is the last index of the list. For example, with 5 challenges an
                // index of 4 shows "COUP FINAL" and lower indices show "SUIVANT".
                if(idx.getIntValue() == challenges.size() - 1) {
                    lastRound = true;
                } else {
                    lastRound = false;
                }
                String label = lastRound ? "COUP FINAL" : "SUIVANT";
                long buttonColor = answerRight ? Palette.success : Palette.action;
                composer.startReplaceGroup(-653598460);
                // The next callback is rebuilt when lastRound, the BossFight or total change, so
                // the last-round flag it captured always matches the label shown.
                boolean nextChanged = composer.changed(lastRound) | composer.changedInstance(bf) | composer.changed(total);
                Object nextHolder = composer.rememberedValue();
                if(nextChanged || nextHolder == empty) {
                    nextHolder = new BossTurnAction(lastRound, bf, total, correctCount, idx, selected, answered);
                    composer.updateRememberedValue(nextHolder);
                }
                Function0 onNext = (Function0) nextHolder;
                composer.endReplaceGroup();
                // The value 48 sets slot 1 (footerWidth) to 3, so the modifier is not compared.
                // The label, colour and onNext are still compared.
                PixelComposables.pixelButton(label, footerWidth, buttonColor, 0L, false, 0L, onNext, composer, 48, 56);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(652825811);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // After a full draw, the presets are cleared, so a restart calls back with index 0 and
            // null presets. When the body was skipped, the received presets are forwarded
            // unchanged instead.
            presetIndex = 0;
            restartBattle = null;
            restartSelected = null;
            restartResult = null;
        } else {
            composer.skipToGroupEnd();
            restartBattle = presetBattle;
            restartSelected = presetSelected;
            restartResult = presetResult;
        }
        ScopeUpdateScope scopeUpdate1 = composer.endRestartGroup();
        if(scopeUpdate1 != null) {
            scopeUpdate1.updateScope(new ChallengeScreenRestart(gBoss, challenges, heroName, onBack, onEnd, retry, restartBattle, presetIndex, restartSelected, restartResult, changed, 0));
        }
    }

    /**
     * Records one pick and applies its effect on the fight. An answer that is already recorded
     * makes this a no-op, so a second tap on the same challenge cannot score twice. For example,
     * with answer 2, option 2 raises correctCount from 3 to 4 and calls BossFight.hitOnce, while
     * option 1 calls bossAttack.
     */
    public static final void selectAnswer(int option, MutableState answered, MutableState selected, MutableIntState correctCount, GChallenge challenge, BossFight battle) {
        if(isAnswered(answered)) {
            return;
        }
        // The selected option is written before the answered flag, so any reader that sees
        // answered as true also finds the pick already stored.
        selected.setValue(option);
        answered.setValue(Boolean.TRUE);
        if(option == challenge.getAnswer()) {
            correctCount.setIntValue(correctCount.getIntValue() + 1);
            BossFight.hitOnce(battle);
        } else {
            battle.bossAttack();
        }
    }

    /**
     * The Boolean is unboxed directly. ChallengeScreen creates this state as false, so it always
     * holds a value.
     */
    public static final boolean isAnswered(MutableState answered) {
        return (Boolean) answered.getValue();
    }

    /**
     * Lists the bosses of the loaded pool. When the grimoire is locked, it shows an info box and
     * every boss as a locked card whose click goes to LockedBossClick. When it is unlocked, each
     * card gets its own lock and beaten flags, clicks go through onBoss, and a summary line
     * follows. A formula-sheets button always closes the list.
     */
    public static final void GrimoireScreen(app.progress.ProgressState progress, Function0 onBack, Function1 onBoss, Function0 onSheets, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        Intrinsics.checkNotNullParameter(onBoss, "onBoss");
        Intrinsics.checkNotNullParameter(onSheets, "onSheets");
        composer = composer.startRestartGroup(-2121774664);
        int dirty;
        if((changed & 6) == 0) {
            dirty = (composer.changedInstance(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBoss) ? 256 : 128;
        }
        // The onSheets slot uses 2048 for changed and 1024 for unchanged, and is merged only when
        // the caller left slot 3 at zero.
        int dirtyAll = (changed & 0xC00) == 0 ? dirty | (composer.changedInstance(onSheets) ? 2048 : 1024) : dirty;
        // Mask 0x493 keeps bit 0 and the middle bit of four slots, and 1170 is 0x492. The else
        // branch is bypassed only when all four slots hold their lower value and
        // composer.getSkipping() is true.
        if((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The pool can be null while loading. The locked branch allows for that, but the
            // unlocked branch requires it.
            GrimoirePool grimoirePool = (GrimoirePool) ((MutableState) progress.tertiary).getValue();
            androidx.compose.ui.Modifier fillMaxSize = Layout.FillWholeMaxSize;
            androidx.compose.ui.Modifier screenModifier = Foundation.background(fillMaxSize, Palette.background);
            Arrangement.Vertical arrangeTop = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignStart = Alignment.Companion.getStart();
            MeasurePolicy screenPolicy = ColumnKt.columnMeasurePolicy(arrangeTop, alignStart, composer, 0);
            int screenHash = composer.getCompoundKeyHash();
            CompositionLocalMap screenLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier screenMaterialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            boolean hasApplier = composer.getApplier() instanceof Applier;
            // bosses stays null unless the locked branch finds a pool, so a missing pool simply
            // shows no cards.
            Iterable bosses = null;
            if(!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, screenPolicy, setMeasurePolicy);
            Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, screenLocals, setLocals);
            Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), screenHash)) {
                composer.updateRememberedValue(Integer.valueOf(screenHash));
                composer.apply(Integer.valueOf(screenHash), setHash);
            }
            Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, screenMaterialized, setModifier);
            // The onBack slot 0x30 shifted left by 3 lands at 0x180, so 32 becomes 256.
            LevelScreen.showHeaderWithBack("GRIMOIRE", Palette.primary, onBack, null, composer, dirtyAll << 3 & 0x380 | 6, 8);
            androidx.compose.ui.Modifier padded = Layout.padding(ScrollKt.verticalScroll(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16);
            MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(Layout.spacedBy(12), alignStart, composer, 6);
            int listHash = composer.getCompoundKeyHash();
            CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, padded);
            if(!hasApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if(composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, listPolicy, setMeasurePolicy);
            Updater.set(composer, listLocals, setLocals);
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), listHash)) {
                composer.updateRememberedValue(Integer.valueOf(listHash));
                composer.apply(Integer.valueOf(listHash), setHash);
            }
            Updater.set(composer, listMaterialized, setModifier);
            PixelComposables.title("D\u00C9FIS DU GRIMOIRE", Palette.secondary, TextUnitKt.getSp(12), null, 0, composer, 390, 24);
            PixelComposables.caption("Le boss invoque un nombre : choisis, parmi 4 sortil\u00E8ges, celui qui vaut exactement ce nombre. Attention aux pi\u00E8ges !",
                    Palette.text, TextUnitKt.getSp(20), null, 0, composer, 390, 24);
            // The lock state of the whole screen comes from progress.isGrimoireUnlocked and
            // decides which of the two replace groups is drawn.
            boolean unlocked = progress.isGrimoireUnlocked();
            Object empty = Composer.Companion.getEmpty();
            if(!unlocked) {
                composer.startReplaceGroup(769288169);
                PixelComposables.pixelIconBox(Layout.FillWholeMaxWidth, Palette.locked, Palette.surface, 14,
                        ComposableLambdaKt.rememberComposableLambda(-1602510402, true, new ProgressScreenContent(progress, 0, grimoirePool), composer, 0), composer, 27654, 0);
                if(grimoirePool != null) {
                    bosses = grimoirePool.ordered();
                }
                if(bosses != null) {
                    for(GBoss boss : (Iterable<GBoss>) bosses) {
                        // This only runs when bosses was set, and bosses is only set when
                        // grimoirePool is not null, so the pool lookup cannot hit a null pool
                        // here.
                        int poolSize = grimoirePool.pool(boss.getId()).size();
                        composer.startReplaceGroup(-1443133644);
                        Object clickHolder = composer.rememberedValue();
                        if(clickHolder == empty) {
                            // The click holder has no key, so it is created once per card position
                            // and kept for as long as that position exists.
                            clickHolder = new LockedBossClick();
                            composer.updateRememberedValue(clickHolder);
                        }
                        Function0 onClick = (Function0) clickHolder;
                        composer.endReplaceGroup();
                        // The value 25008 is 0x61B0, which sets slots 1, 2 and 4 (locked, beaten,
                        // onClick) to 3. Only the boss and poolSize are compared by the card.
                        BossCard(boss, true, false, poolSize, onClick, composer, 25008);
                    }
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(770293716);
                composer.startReplaceGroup(1825964443);
                // Unlocked mode needs a loaded pool, which is used directly from here on.
                Intrinsics.checkNotNull(grimoirePool);
                for(GBoss boss : grimoirePool.ordered()) {
                    // A boss is shown locked when progress.isBossUnlocked returns false for its id.
                    boolean locked = !progress.isBossUnlocked(boss.getId());
                    String id = boss.getId();
                    Intrinsics.checkNotNullParameter(id, "id");
                    // A boss counts as beaten when its id is in the progress gBeaten collection.
                    // The check is independent of the locked flag, and the card shows the lock
                    // icon first.
                    boolean beaten = progress.getProgress().getGBeaten().contains(id);
                    int poolSize = grimoirePool.pool(boss.getId()).size();
                    composer.startReplaceGroup(-1443127966);
                    // The value 256 in slot 2 means onBoss changed. Either that or a different
                    // boss at this position rebuilds OpenBossClick so it captures the current
                    // callback and boss.
                    boolean clickChanged = (dirtyAll & 0x380) == 256 | composer.changed(boss);
                    Object clickHolder = composer.rememberedValue();
                    if(clickChanged || clickHolder == empty) {
                        clickHolder = new OpenBossClick(onBoss, 1, boss);
                        composer.updateRememberedValue(clickHolder);
                    }
                    Function0 onClick = (Function0) clickHolder;
                    composer.endReplaceGroup();
                    BossCard(boss, locked, beaten, poolSize, onClick, composer, 0);
                }
                composer.endReplaceGroup();
                // For example, 7 wins with 2 bosses beaten out of 5 in the pool gives "Victoires :
                // 7 · Boss vaincus : 2/5".
                PixelComposables.caption("Victoires : " + progress.getProgress().getGWins() + " \u00B7 Boss vaincus : " + progress.getProgress().getGBeaten().size() + "/"
                        + grimoirePool.getBosses().size(), Palette.textMuted, TextUnitKt.getSp(20), null, 0, composer, 384, 24);
                composer.endReplaceGroup();
            }
            SpacerKt.Spacer(Layout.height(Modifier.Companion, 4), composer, 0);
            // dirtyAll << 9 & 0x380000 moves the onSheets bits from slot 3 (0xC00) to slot 6,
            // where the button takes onClick. The value 0x36 sets slots 0 and 1 (label, modifier)
            // to 3.
            PixelComposables.pixelButton("FICHES DE FORMULES", Layout.FillWholeMaxWidth, Palette.primary, 0L, false, 0L, onSheets, composer,
                    dirtyAll << 9 & 0x380000 | 0x36, 56);
            // The two endNode calls close the scrolling list column and then the full-screen
            // column, in the reverse of their opening order.
            composer.endNode();
            composer.endNode();
        }
        // A restart repeats the call with the same progress and callbacks and the original changed
        // value.
        ScopeUpdateScope scopeUpdate0 = composer.endRestartGroup();
        if(scopeUpdate0 != null) {
            scopeUpdate0.updateScope(new GrimoireScreenRestart(progress, onBack, onBoss, onSheets, changed));
        }
    }

    /**
     * Tier i maps to index i - 1 through RangesKt.coerceIn with bounds 0 and 3. tierColors has exactly four
     * entries, so any index must stay within 0 to 3.
     */
    public static final long tierColor(int tier) {
        // For example, tier 0 gives -1, which is raised to 0, and tier 6 gives 5, which is lowered
        // to 3, so out-of-range tiers take the first or last colour.
        int index = RangesKt.coerceIn(tier - 1, 0, 3);
        return Graphics.unboxColor((Color) tierColors.get(index));
    }
}
