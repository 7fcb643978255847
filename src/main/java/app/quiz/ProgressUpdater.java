package app.quiz;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import v1.a_2;
import v1.e_2;

public final class ProgressUpdater implements a_2 {
    public final e_2 listener;
    public final int divisor;
    public final int value;
    public final MutableFloatState source;

    public ProgressUpdater(e_2 listener, int divisor, int value, MutableFloatState source) {
        this.listener = listener;
        this.divisor = divisor;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object d() {
        // h() must return float for the Float assignment to compile, so this is float division.
        // For example, 3 / 4 gives 0.75, and a divisor of 0 gives Infinity or NaN rather than an
        // exception.
        Float progress = source.getFloatValue() / divisor;
        Integer phase = value;
        listener.i(progress, phase);
        return Unit.INSTANCE;
    }
}
