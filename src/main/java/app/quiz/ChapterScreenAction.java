package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two screens. Variant 0 comes from the first constructor and draws a chapter
 * header; variant 1 comes from the second and draws a level panel. The fields hold different types
 * in each variant, so each case casts them back to what its constructor stored.
 */
public final class ChapterScreenAction implements Function2 {
    public final int variant;
    public final Object subject;
    public final Object target;
    public final Object extra;
    public final Function0 onBack;
    public final Object next;
    public final Object home;
    public final int flags;

    public ChapterScreenAction(ProgressState progressState, Chapter chapter, Function1 clickHandler, Function0 answerTask, Function0 answerTask2, Function0 answerTask3, int i) {
        this.variant = 0;
        this.subject = progressState;
        this.target = chapter;
        this.extra = clickHandler;
        this.onBack = answerTask;
        this.next = answerTask2;
        this.home = answerTask3;
        this.flags = i;
    }

    /**
     * This constructor stores the callback in onBack and the Function2 in target, the reverse of how the
     * first constructor fills those slots.
     */
    public ChapterScreenAction(Level level, Function0 answerTask, Function2 composeFunction, String str, String str2, BossFight bossFight, int i) {
        this.variant = 1;
        this.subject = level;
        this.onBack = answerTask;
        this.target = composeFunction;
        this.extra = str;
        this.next = str2;
        this.home = bossFight;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 takes the level-panel branch. Only the second constructor sets
        // 1.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit of flags is always set before the value goes to updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProgressState progressState = (ProgressState) this.subject;
                Chapter chapter = (Chapter) this.target;
                Function1 clickHandler = (Function1) this.extra;
                Function0 answerTask = this.onBack;
                Function0 answerTask2 = (Function0) this.next;
                Function0 answerTask3 = (Function0) this.home;
                LevelScreen.chapterHeader(progressState, chapter, clickHandler, answerTask, answerTask2, answerTask3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Level level = (Level) this.subject;
                Function0 doOnResult = this.onBack;
                Function2 doOnNext = (Function2) this.target;
                String clearOnResult = (String) this.extra;
                String keepContextOnResult = (String) this.next;
                BossFight preloadDeckOnResult = (BossFight) this.home;
                LevelScreen.LevelPanel(level, doOnResult, doOnNext, clearOnResult, keepContextOnResult, preloadDeckOnResult, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
