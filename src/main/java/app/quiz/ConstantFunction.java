/*
 * Function that casts its argument to Double, discards it and returns the stored constant value.
 */
package app.quiz;

import kotlin.jvm.functions.Function1;

public final class ConstantFunction implements Function1 {
    public final double value;

    public ConstantFunction(double value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object value) {
        ((Double) value).doubleValue();
        return this.value;
    }
}
