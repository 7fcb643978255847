/*
 * Replays a starRow call with the filled count, cell size, total and flags stored at construction,
 * taking the Composer from invoke's first argument.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws starRow with the captured values, and flags OR'd with
 * 1.
 */
public final class StarRowRestart implements Function2 {
    public final int filledCount;
    public final float cellSize;
    public final int total;
    public final int flags;

    public StarRowRestart(int filledCount, float cellSize, int total, int flags) {
        this.filledCount = filledCount;
        this.cellSize = cellSize;
        this.total = total;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer, and p2 must be a non-null Integer, since calling getClass on null
        // throws NullPointerException. The value of p2 is not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PixelComposables.starRow(this.filledCount, this.cellSize, this.total, composer, changed);
        return Unit.INSTANCE;
    }
}
