package app.quiz;

import B.q0_2;
import i1.m_2;
import v1.a_2;

/**
 * Every variant adds one to the counter except 4, which subtracts one. The value is not clamped,
 * so steps can go below zero.
 */
public final class CounterStepper implements a_2 {
    public final int variant;
    public final q0_2 counter;

    public CounterStepper(q0_2 counter, int i) {
        this.variant = i;
        this.counter = counter;
    }

    @Override
    public final Object d() {
        switch (this.variant) {
            case 0:
                q0_2 intState = this.counter;
                intState.i(intState.h() + 1);
                return m_2.a;
            case 1:
                q0_2 intState2 = this.counter;
                intState2.i(intState2.h() + 1);
                return m_2.a;
            case 2:
                q0_2 intState3 = this.counter;
                intState3.i(intState3.h() + 1);
                return m_2.a;
            case 3:
                q0_2 intState4 = this.counter;
                intState4.i(intState4.h() + 1);
                return m_2.a;
            // Variant 4 is the only decrement.
            case 4:
                q0_2 intState5 = this.counter;
                intState5.i(intState5.h() - 1);
                return m_2.a;
            case 5:
                q0_2 intState6 = this.counter;
                intState6.i(intState6.h() + 1);
                return m_2.a;
            default:
                q0_2 intState7 = this.counter;
                intState7.i(intState7.h() + 1);
                return m_2.a;
        }
    }
}
