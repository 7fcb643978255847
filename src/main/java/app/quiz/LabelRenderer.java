package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelRenderer implements Function2 {
    public final String text;
    public final long offset;
    public final Function0 color;
    public final Function2 child;
    public final int size;
    public final int padding;

    public LabelRenderer(String text, long offset, Function0 color, Function2 child,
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
    public final Object invoke(Object o, Object o1) {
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
