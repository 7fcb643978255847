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
public final class LabelContent implements Function2 {
    public final String text;
    public final long textColor;
    public final long backgroundColor;
    public final Modifier modifier;
    public final boolean enabled;
    public final int lines;
    public final int style;

    public LabelContent(String str, long j, long j2, Modifier modifier, boolean z, int i, int i2) {
        this.text = str;
        this.textColor = j;
        this.backgroundColor = j2;
        this.modifier = modifier;
        this.enabled = z;
        this.lines = i;
        this.style = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The field named lines, with bit 1 set, is what becomes the change flags here; it is not
        // a line count in this call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.lines | 1);
        PixelComposables.caption(this.text, this.textColor, this.backgroundColor, this.modifier, 0, (Composer) p1, changed, this.style);
        return Unit.INSTANCE;
    }
}
