/*
 * Compose callback that redraws one chapter card. When invoked with a Composer and an int, it
 * ignores the int and calls LevelScreen.drawChapterCard again with the arguments captured at
 * construction.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.Chapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChapterCardRestart implements Function2 {
    public final ProgressState progress;
    public final int index;
    public final Chapter chapter;
    public final boolean unlocked;
    public final Function1 onClick;
    public final int flags;

    public ChapterCardRestart(ProgressState progress, int index, Chapter chapter, boolean unlocked, Function1 onClick, int flags) {
        this.progress = progress;
        this.index = index;
        this.chapter = chapter;
        this.unlocked = unlocked;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 sets the low bit before RecomposeScopeImplKt.updateChangedFlags turns the
        // captured flags into the value passed to drawChapterCard.
        LevelScreen.drawChapterCard(this.progress, this.index, this.chapter, this.unlocked, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
