package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws LevelScreen.pseudoEntry again with the label, enabled flag and callbacks fixed at
 * construction.
 */
public final class ButtonRow implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 task;
    public final Function1 handler;
    public final int flags;

    public ButtonRow(String str, boolean z, Function0 answerTask, Function1 clickHandler, int i) {
        this.label = str;
        this.enabled = z;
        this.task = answerTask;
        this.handler = clickHandler;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of flags is set before it is passed on.
        LevelScreen.pseudoEntry(this.label, this.enabled, this.task, this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
