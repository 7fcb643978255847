package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stores the arguments of one progressBar call so it can be repeated later with the same values.
 */
public final class ProgressBarRestart implements Function2 {
    public final int value;
    public final int maxValue;
    public final androidx.compose.ui.Modifier modifier;
    public final int segments;
    public final int changedFlags;
    public final int defaultFlags;

    public ProgressBarRestart(int value, int maxValue, androidx.compose.ui.Modifier modifier, int segments, int changedFlags, int defaultFlags) {
        this.value = value;
        this.maxValue = maxValue;
        this.modifier = modifier;
        this.segments = segments;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The stored changedFlags with bit 0 set go through updateChangedFlags before progressBar.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PixelComposables.progressBar(this.value, this.maxValue, this.modifier, this.segments, c, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
