package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderWithBackRestart implements Function2 {
    public final String title;
    public final long color;
    public final Function0 onBack;
    public final Function2 trailing;
    public final int flags;
    public final int defaults;

    public HeaderWithBackRestart(String title, long color, Function0 onBack, Function2 trailing,
            int flags, int defaults) {
        this.title = title;
        this.color = color;
        this.onBack = onBack;
        this.trailing = trailing;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * Calls showHeaderWithBack, where defaults goes after the composer and changed values.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // flags, not defaults, gets its lowest bit set and becomes the changed argument. defaults
        // is passed unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LevelScreen.showHeaderWithBack(
                title, color, onBack, trailing, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
