/*
 * Builds the game state when the activity is created and shows it in a Compose view. QuestLoader
 * supplies the content and three stored files, and each file is decoded with QuizConfig.json. A
 * failed decode becomes null, and the two pools then fall back to bundled assets. ProgressState is
 * built from these results and the "quest" preferences. The static SoundPlayer pool is filled
 * once, the mute flag is copied from saved progress, the streak is updated for today, and a
 * ProgressCounter screen becomes the Compose content.
 */
package fr.calrinex.eleve;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.progress.ProgressState;

import app.quiz.ProgressCounter;
import app.quiz.QuestLoader;
import app.quiz.QuizConfig;
import app.quiz.SoundEffect;
import app.quiz.SoundPlayer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;

public final class MainActivity extends ComponentActivity {

    /**
     * Order matters here: ProgressState needs the content, both pools and the preferences.
     * SoundPlayer.muted and the streak update read that state, so parsing comes before sound
     * set-up, and the view is attached last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Built from the application context. Its indexFile, defisFile, grimoireFile and context
        // fields are all read further down.
        QuestLoader questLoader = new QuestLoader(applicationContext);
        SharedPreferences sharedPreferences = getSharedPreferences("quest", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // The content gets no try/catch or fallback here; only the optional index that is merged
        // into it does.
        Content content = questLoader.loadContent();
        Object indexResult;
        try {
            // A failed read or parse is caught, not thrown; the stored ResultKt.createFailure result is
            // checked as a Result.Failure below and turned into null.
            indexResult = (ContentIndex) QuizConfig.json.decodeFromString(ContentIndex.Companion.serializer(), FilesKt.readText(questLoader.indexFile, Charsets.UTF_8));
        } catch (Throwable e) {
            indexResult = ResultKt.createFailure(e);
        }
        // A Failure result gives withIndexChapters a null index; any other result is cast to
        // ContentIndex. The index, unlike the two pools, has no asset fallback.
        Content indexedContent = QuestLoader.withIndexChapters(content,
                (ContentIndex) (indexResult instanceof kotlin.Result.Failure ? null : indexResult));
        Object defiResult;
        try {
            defiResult = (DefiPool) QuizConfig.json.decodeFromString(DefiPool.Companion.serializer(), FilesKt.readText(questLoader.defisFile, Charsets.UTF_8));
        } catch (Throwable e) {
            defiResult = ResultKt.createFailure(e);
        }
        DefiPool defiPool = (DefiPool) (defiResult instanceof kotlin.Result.Failure ? null : defiResult);
        // This context opens the bundled assets for both pool fallbacks.
        Context loaderContext = questLoader.context;
        if (defiPool == null) {
            // Falls back to the bundled asset when the stored pool is missing or unreadable.
            Object assetResult;
            // The stream is closed when the read ends, on success or on a parse error.
            try (InputStream stream = loaderContext.getAssets().open("defis.json")) {
                kotlinx.serialization.json.Json json = QuizConfig.json;
                KSerializer serializer = DefiPool.Companion.serializer();
                Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                Charset charset = Charsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(stream, charset);
                // The whole asset is read into one string through an 8192-char buffer before it is
                // decoded.
                assetResult = (DefiPool) json.decodeFromString(serializer, TextStreamsKt.readText(new BufferedReader(reader, 8192)));
            } catch (Throwable e) {
                assetResult = ResultKt.createFailure(e);
            }
            // If the asset also fails, defiPool stays null and goes to ProgressState that way.
            defiPool = (DefiPool) (assetResult instanceof kotlin.Result.Failure ? null : assetResult);
        }
        Object grimoireResult;
        try {
            // Uses the same read, catch and fallback sequence as the defi pool, applied to the
            // grimoire file and asset.
            grimoireResult = (GrimoirePool) QuizConfig.json.decodeFromString(GrimoirePool.Companion.serializer(), FilesKt.readText(questLoader.grimoireFile, Charsets.UTF_8));
        } catch (Throwable e) {
            grimoireResult = ResultKt.createFailure(e);
        }
        GrimoirePool grimoirePool = (GrimoirePool) (grimoireResult instanceof kotlin.Result.Failure ? null : grimoireResult);
        if (grimoirePool == null) {
            // Falls back to the bundled asset when the stored pool is missing or unreadable.
            Object assetResult;
            // The stream is closed when the read ends, on success or on a parse error.
            try (InputStream stream = loaderContext.getAssets().open("grimoire.json")) {
                kotlinx.serialization.json.Json json = QuizConfig.json;
                KSerializer serializer = GrimoirePool.Companion.serializer();
                Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                Charset charset = Charsets.UTF_8;
                InputStreamReader reader = new InputStreamReader(stream, charset);
                assetResult = (GrimoirePool) json.decodeFromString(serializer, TextStreamsKt.readText(new BufferedReader(reader, 8192)));
            } catch (Throwable e) {
                assetResult = ResultKt.createFailure(e);
            }
            grimoirePool = (GrimoirePool) (assetResult instanceof kotlin.Result.Failure ? null : assetResult);
        }
        // Either pool can be null here when both its file and its asset failed. Everything below
        // reads progress through this object.
        ProgressState gameState = new ProgressState(sharedPreferences, indexedContent, defiPool, grimoirePool);
        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        // SoundPlayer's fields are static, so the pool and its sound IDs are built only while
        // soundPool is null. A re-created activity reuses them.
        if (SoundPlayer.soundPool == null) {
            SoundPool soundPool = new SoundPool.Builder().setMaxStreams(6)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(14).setContentType(4).build()).build();
            for (SoundEffect effect : (Iterable<SoundEffect>) SoundEffect.entries) {
                // Each SoundEffect is loaded from its resource with priority 1. The ID that load
                // returns is stored under that effect in soundIds.
                SoundPlayer.soundIds.put(effect, soundPool.load(applicationContext2, effect.resId, 1));
            }
            // The pool is published only after every effect has been queued, so a non-null
            // soundPool means soundIds is already filled.
            SoundPlayer.soundPool = soundPool;
        }
        // Runs on every creation, even when the pool already existed, so a change to the saved
        // mute setting takes effect.
        SoundPlayer.muted = gameState.getProgress().getMuted();
        // Day number since the epoch.
        gameState.updateStreak(System.currentTimeMillis() / 86400000L);
        ProgressCounter screen = new ProgressCounter(questLoader, 2, gameState);
        // The ProgressCounter, holding the loader and the game state, becomes the body of the
        // Compose content function.
        Function2 composable = ComposableLambdaKt.composableLambdaInstance(-555706664, true, screen);
        // When the content frame already holds a ComposeView, only its content is replaced and no second
        // view is added.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            // The owners are set on the decor view before setContentView attaches the ComposeView,
            // so they can be found from it once it is attached.
            View decorView = getWindow().getDecorView();
            // Registers this activity as the view-tree owners when none are set yet.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                // Each tag is written only when the matching get found no owner, so an owner
                // already set elsewhere is kept.
                decorView.setTag(2131099731, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                decorView.setTag(2131099734, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                decorView.setTag(2131099733, this);
            }
            // Reached only when no ComposeView was found, so this method adds at most one compose view.
            setContentView(composeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
