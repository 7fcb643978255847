package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws PixelComposables.caption with the values captured at
 * construction. The Integer argument is only unboxed and its value is never used.
 */
public final class CaptionRestart implements Function2 {
    public final String text;
    public final long color;
    public final long fontSize;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;
    public final int defaults;

    public CaptionRestart(String text, long color, long fontSize, Modifier modifier, boolean enabled, int flags, int defaults) {
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The stored flags, with bit 1 set, become the change flags here.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PixelComposables.caption(this.text, this.color, this.fontSize, this.modifier, 0, (Composer) p1, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
