package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback: kind 0 draws title, any other kind draws caption, with the same captured
 * arguments.
 */
public final class PanelContent implements Function2 {
    public final int kind;
    public final String text;
    public final long textColor;
    public final long backgroundColor;
    public final Modifier modifier;
    public final int width;
    public final int flags;
    public final int height;

    /**
     * The last parameter is kind, after width, flags and height, which is not the order of the
     * fields.
     */
    public PanelContent(String str, long j, long j2, Modifier modifier, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.text = str;
        this.textColor = j;
        this.backgroundColor = j2;
        this.modifier = modifier;
        this.width = i;
        this.flags = i2;
        this.height = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // In both branches the stored flags are OR'd with 1 before updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PixelComposables.title(this.text, this.textColor, this.backgroundColor, this.modifier, this.width, composer, changed, this.height);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PixelComposables.caption(this.text, this.textColor, this.backgroundColor, this.modifier, this.width, composer2, changed2, this.height);
                return Unit.INSTANCE;
        }
    }
}
