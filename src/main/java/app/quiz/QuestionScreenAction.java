package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.Chapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws one chapter card. index and unlocked are fixed per instance, so changing either needs a
 * new action.
 */
public final class QuestionScreenAction implements Function2 {
    public final ProgressState progress;
    public final int index;
    public final Chapter chapter;
    public final boolean unlocked;
    public final Function1 onClick;
    public final int flags;

    public QuestionScreenAction(ProgressState progressState, int i, Chapter chapter2, boolean z, Function1 clickHandler, int i2) {
        this.progress = progressState;
        this.index = i;
        this.chapter = chapter2;
        this.unlocked = z;
        this.onClick = clickHandler;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of flags is set before it goes to drawChapterCard.
        LevelScreen.drawChapterCard(this.progress, this.index, this.chapter, this.unlocked, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
