package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws colorPalette with the captured values, and flags OR'd with
 * 1.
 */
public final class ProgressBarContent implements Function2 {
    public final int color;
    public final float fraction;
    public final int trackColor;
    public final int flags;

    public ProgressBarContent(int i, float f, int i2, int i3) {
        this.color = i;
        this.fraction = f;
        this.trackColor = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PixelComposables.colorPalette(this.color, this.fraction, this.trackColor, composer, changed);
        return Unit.INSTANCE;
    }
}
