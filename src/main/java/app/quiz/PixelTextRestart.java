/*
 * Re-runs one of the two pixel text composables with arguments captured at construction. Kind 0
 * calls PixelComposables.title and any other kind calls PixelComposables.caption. Text, color,
 * fontSize, modifier, textAlign and defaults are passed through unchanged.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PixelTextRestart implements Function2 {
    public final int kind;
    public final String text;
    public final long color;
    public final long fontSize;
    public final Modifier modifier;
    public final int textAlign;
    public final int flags;
    public final int defaults;

    /**
     * The last parameter is kind, after textAlign, flags and defaults, which is not the
     * order of the fields.
     */
    public PixelTextRestart(String text, long color, long fontSize, Modifier modifier, int textAlign, int flags, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The incoming int is read only through its cast. The stored flags get their
                // lowest bit set and pass through updateChangedFlags to become the changed value.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PixelComposables.title(this.text, this.color, this.fontSize, this.modifier, this.textAlign, composer, changed, this.defaults);
                return Unit.INSTANCE;
            // Every non-zero kind reaches caption, with the same arguments as in case 0.
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PixelComposables.caption(this.text, this.color, this.fontSize, this.modifier, this.textAlign, composer2, changed2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
