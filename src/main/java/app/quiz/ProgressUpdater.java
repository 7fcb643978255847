/*
 * Zero-argument callback that reads a float state each time it is called, divides it by an integer
 * divisor and sends the result with a fixed integer to a two-argument listener.
 */
package app.quiz;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdater implements Function0 {
    public final Function2 listener;
    public final int divisor;
    public final int value;
    public final MutableFloatState source;

    public ProgressUpdater(Function2 listener, int divisor, int value, MutableFloatState source) {
        this.listener = listener;
        this.divisor = divisor;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The division is done in float, so a state of 3.0 with divisor 4 gives 0.75. A divisor of
        // 0 gives infinity or NaN, not an exception.
        Float progress = source.getFloatValue() / divisor;
        Integer phase = value;
        listener.invoke(progress, phase);
        return Unit.INSTANCE;
    }
}
