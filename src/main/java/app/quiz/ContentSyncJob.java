package app.quiz;

import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.Content;
import fr.calrinex.eleve.ContentIndex;
import fr.calrinex.eleve.ContentIndexCompanion;
import fr.calrinex.eleve.IndexEntry;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import app.util.Sha256Kt;

/**
 * Syncs chapters listed in the remote index into questDir. It returns rebuilt Content only if
 * something changed, and null when nothing changed or any step threw.
 */
public final class ContentSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuestLoader loader;

    public ContentSyncJob(QuestLoader loader, Continuation completion) {
        super(2, completion);
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ContentSyncJob(this.loader, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContentSyncJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        QuestLoader loader = this.loader;
        Object content;
        try {
            // A failure fetching or decoding the remote index ends the whole sync with null.
            String indexJson = QuestLoader.Companion.fetchText(loader.baseUrl + "index.json");
            Json json = QuizConfig.json;
            ContentIndex.Companion companion = ContentIndex.Companion;
            ContentIndex index = (ContentIndex) json.decodeFromString(companion.serializer(), indexJson);
            Object previousResult;
            // A missing or unreadable local index counts as no previous index, which marks the run
            // as changed.
            try {
                previousResult = (ContentIndex) json.decodeFromString(companion.serializer(), FilesKt.readText(loader.indexFile, Charsets.UTF_8));
            } catch (Throwable e) {
                previousResult = ResultKt.createFailure(e);
            }
            ContentIndex previous = (ContentIndex) (previousResult instanceof Result.Failure ? null : previousResult);
            boolean changed = previous == null;
            boolean rejected = false;
            for (IndexEntry entry : index.getChapters()) {
                File file = new File(loader.questDir, "ch_" + entry.getId() + ".json");
                // Entries whose id would resolve outside questDir, such as ids containing "../",
                // are ignored.
                if (!isInsideDir(loader.questDir, file)) {
                    continue;
                }
                IndexEntry cached = null;
                List<IndexEntry> previousChapters;
                if (previous != null && (previousChapters = previous.getChapters()) != null) {
                    for (IndexEntry candidate : previousChapters) {
                        if (Intrinsics.areEqual(candidate.getId(), entry.getId())) {
                            cached = candidate;
                            break;
                        }
                    }
                }
                // Chapter already stored with the same hash and version
                if (file.exists() && cached != null && Intrinsics.areEqual(cached.getHash(), entry.getHash())
                        && cached.getVersion() == entry.getVersion()) {
                    continue;
                }
                // Entries with schemaVersion above 1 are not downloaded, but they still set
                // changed below.
                if (entry.getSchemaVersion() <= 1) {
                    // URLs starting with "http" are used as they are. Others are taken relative to
                    // baseUrl.
                    String chapterJson = QuestLoader.Companion.fetchText(StringsKt.startsWith(entry.getUrl(), "http", false) ? entry.getUrl() : loader.baseUrl + entry.getUrl());
                    // An empty hash skips verification. A mismatching download is dropped and any
                    // existing file is left in place, and the new index is not saved.
                    if (entry.getHash().length() > 0 && !Sha256Kt.sha256Hex(chapterJson).equals(entry.getHash())) {
                        rejected = true;
                        continue;
                    }
                    // Parsed only to reject malformed chapters before writing them
                    json.decodeFromString(Chapter.Companion.serializer(), chapterJson);
                    // The chapter is written to a .tmp file and then renamed, so the .json name
                    // never points at a half-written file.
                    File tempFile = new File(loader.questDir, "ch_" + entry.getId() + ".tmp");
                    if (!isInsideDir(loader.questDir, tempFile)) {
                        continue;
                    }
                    FilesKt.writeText(tempFile, chapterJson, Charsets.UTF_8);
                    tempFile.renameTo(file);
                }
                changed = true;
            }
            // Removes chapter files not named by the new index, including leftover .tmp files,
            // since they never match a .json name.
            File[] files = loader.questDir.listFiles(new ChapterFileFilter(1));
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    boolean listed = false;
                    for (IndexEntry entry : index.getChapters()) {
                        if (Intrinsics.areEqual("ch_" + entry.getId() + ".json", file.getName())) {
                            listed = true;
                            break;
                        }
                    }
                    if (!listed) {
                        file.delete();
                        changed = true;
                    }
                }
            }
            loader.setDefiPool(loader.updateDefis(index.getDefis()));
            loader.setGrimoirePool(loader.updateGrimoire(index.getGrimoire()));
            // The local index is saved only after the chapters are processed, and only when no
            // download was rejected. A throw before this line, or a rejected chapter, leaves the old
            // index for the next comparison, so the next sync fetches that chapter again.
            if (!rejected) {
                FilesKt.writeText(loader.indexFile, indexJson, Charsets.UTF_8);
            }
            if (changed) {
                content = QuestLoader.withIndexChapters(loader.loadContent(), index);
            } else {
                content = null;
            }
        } catch (Throwable e) {
            content = ResultKt.createFailure(e);
        }
        return (Content) (content instanceof Result.Failure ? null : content);
    }

    /**
     * Canonical paths resolve ".." and links before the prefix check. An IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            return file.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }
}
