/*
 * Replays LevelScreen.ValueEditor with the value, change callback, kind, enabled flag and variable
 * stored at construction. invoke supplies the Composer from its first argument.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws LevelScreen.ValueEditor again. flags goes on with its low bit set, and defaults goes on
 * unchanged.
 */
public final class ValueEditorRestart implements Function2 {
    public final String value;
    public final Function1 onChange;
    public final String kind;
    public final boolean enabled;
    public final String variable;
    public final int flags;
    public final int defaults;

    public ValueEditorRestart(String value, Function1 onChange, String kind, boolean enabled, String variable, int flags, int defaults) {
        this.value = value;
        this.onChange = onChange;
        this.kind = kind;
        this.enabled = enabled;
        this.variable = variable;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer for the unboxing on the next line, or it
        // throws. Its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored fields go in constructor order, followed by the Composer, the updated flags
        // and defaults, so this order must match ValueEditor's parameters.
        LevelScreen.ValueEditor(this.value, this.onChange, this.kind, this.enabled, this.variable, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
