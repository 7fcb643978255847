package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import v1.a_2;
import v1.e_2;

public final class LabelRenderer implements e_2 {
    public final String text;
    public final long offset;
    public final a_2 color;
    public final e_2 child;
    public final int size;
    public final int padding;

    public LabelRenderer(String text, long offset, a_2 color, e_2 child,
            int size, int padding) {
        this.text = text;
        this.offset = offset;
        this.color = color;
        this.child = child;
        this.size = size;
        this.padding = padding;
    }

    /**
     * Calls showHeaderWithBack, where padding goes after the composer and changed values.
     */
    @Override
    public final Object i(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // size, not padding, gets its lowest bit set and becomes the changed argument. padding is
        // passed unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(size | 1);
        LevelScreen.showHeaderWithBack(
                text, offset, color, child, composer, changed, padding);
        return Unit.INSTANCE;
    }
}
