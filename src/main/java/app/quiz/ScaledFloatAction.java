package app.quiz;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import v1.a_2;
import v1.e_2;

public final class ScaledFloatAction implements a_2 {
    public final e_2 value;
    public final float amount;
    public final int multiplier;
    public final MutableIntState resultState;

    public ScaledFloatAction(e_2 composeFunction, float f, int i, MutableIntState intState) {
        this.value = composeFunction;
        this.amount = f;
        this.multiplier = i;
        this.resultState = intState;
    }

    @Override
    public final Object d() {
        Float f = this.amount;
        // amount goes on unchanged and the int is scaled: resultState 3 with multiplier 10 gives
        // 30.
        Integer scaled = this.resultState.getIntValue() * this.multiplier;
        this.value.i(f, scaled);
        return Unit.INSTANCE;
    }
}
