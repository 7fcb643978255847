package app.quiz;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every variant adds one to the counter except 4, which subtracts one. The value is not clamped,
 * so steps can go below zero.
 */
public final class CounterStepper implements Function0 {
    public final int variant;
    public final MutableIntState counter;

    public CounterStepper(MutableIntState counter, int variant) {
        this.variant = variant;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableIntState intState = this.counter;
                intState.setIntValue(intState.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                MutableIntState intState2 = this.counter;
                intState2.setIntValue(intState2.getIntValue() + 1);
                return Unit.INSTANCE;
            case 2:
                MutableIntState intState3 = this.counter;
                intState3.setIntValue(intState3.getIntValue() + 1);
                return Unit.INSTANCE;
            case 3:
                MutableIntState intState4 = this.counter;
                intState4.setIntValue(intState4.getIntValue() + 1);
                return Unit.INSTANCE;
            // Variant 4 is the only decrement.
            case 4:
                MutableIntState intState5 = this.counter;
                intState5.setIntValue(intState5.getIntValue() - 1);
                return Unit.INSTANCE;
            case 5:
                MutableIntState intState6 = this.counter;
                intState6.setIntValue(intState6.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                MutableIntState intState7 = this.counter;
                intState7.setIntValue(intState7.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
