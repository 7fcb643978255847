package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores the arguments of one legend call so it can be repeated later with the same values.
 */
public final class RecomposeBlock implements Function2 {
    public final int id;
    public final int index;
    public final androidx.compose.ui.Modifier owner;
    public final int flags;
    public final int changedFlags;
    public final int defaultFlags;

    public RecomposeBlock(int id, int index, androidx.compose.ui.Modifier owner, int flags, int changedFlags, int defaultFlags) {
        this.id = id;
        this.index = index;
        this.owner = owner;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The stored changedFlags with bit 0 set go through updateChangedFlags before legend.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PixelComposables.legend(this.id, this.index, this.owner, this.flags, c, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
