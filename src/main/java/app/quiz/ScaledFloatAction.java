/*
 * Function0 that calls a two-argument listener with a fixed float amount and the current value of
 * an int state multiplied by a fixed factor.
 */
package app.quiz;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaledFloatAction implements Function0 {
    public final Function2 listener;
    public final float amount;
    public final int multiplier;
    public final MutableIntState resultState;

    public ScaledFloatAction(Function2 listener, float amount, int multiplier, MutableIntState resultState) {
        this.listener = listener;
        this.amount = amount;
        this.multiplier = multiplier;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        Float amount = this.amount;
        // The product is read at call time: a state of 3 with multiplier 20 passes 60, and int
        // overflow wraps.
        Integer scaled = this.resultState.getIntValue() * this.multiplier;
        this.listener.invoke(amount, scaled);
        return Unit.INSTANCE;
    }
}
