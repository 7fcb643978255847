package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import v1.a_2;
import v1.c_2;
import v1.e_2;

/**
 * Draws LevelScreen.pseudoEntry again with the label, enabled flag and callbacks fixed at
 * construction.
 */
public final class ButtonRow implements e_2 {
    public final String label;
    public final boolean enabled;
    public final a_2 task;
    public final c_2 handler;
    public final int flags;

    public ButtonRow(String str, boolean z, a_2 answerTask, c_2 clickHandler, int i) {
        this.label = str;
        this.enabled = z;
        this.task = answerTask;
        this.handler = clickHandler;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of flags is set before it is passed on.
        LevelScreen.pseudoEntry(this.label, this.enabled, this.task, this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
