package app.quiz;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaledFloatAction implements Function0 {
    public final Function2 value;
    public final float amount;
    public final int multiplier;
    public final MutableIntState resultState;

    public ScaledFloatAction(Function2 composeFunction, float f, int i, MutableIntState intState) {
        this.value = composeFunction;
        this.amount = f;
        this.multiplier = i;
        this.resultState = intState;
    }

    @Override
    public final Object invoke() {
        Float f = this.amount;
        // amount goes on unchanged and the int is scaled: resultState 3 with multiplier 10 gives
        // 30.
        Integer scaled = this.resultState.getIntValue() * this.multiplier;
        this.value.invoke(f, scaled);
        return Unit.INSTANCE;
    }
}
