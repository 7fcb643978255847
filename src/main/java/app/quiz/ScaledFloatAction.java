package app.quiz;

import B.q0_2;
import i1.m_2;
import v1.a_2;
import v1.e_2;

public final class ScaledFloatAction implements a_2 {
    public final e_2 value;
    public final float amount;
    public final int multiplier;
    public final q0_2 resultState;

    public ScaledFloatAction(e_2 composeFunction, float f, int i, q0_2 intState) {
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
        Integer scaled = this.resultState.h() * this.multiplier;
        this.value.i(f, scaled);
        return m_2.a;
    }
}
