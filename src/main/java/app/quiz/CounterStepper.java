/*
 * Function0 that steps a shared integer state by one on each call. It counts up for every variant
 * except 4, which counts down.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStepper implements Function0 {
    public final int variant;
    public final MutableIntState counter;

    /**
     * The argument order is counter first, variant second.
     */
    public CounterStepper(MutableIntState counter, int variant) {
        this.variant = variant;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 to 3, 5 and any other value all add one, so 7 becomes 8; each call
                // reads then writes the state, so two calls move it by two.
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 2:
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 3:
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 4:
                // Only variant 4 subtracts one, and there is no lower bound, so 0 becomes -1.
                this.counter.setIntValue(this.counter.getIntValue() - 1);
                return Unit.INSTANCE;
            case 5:
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
