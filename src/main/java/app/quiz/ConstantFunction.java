package app.quiz;

/**
 * Yields the same value for any input.
 */
public final class ConstantFunction implements v1.c_2 {
    public final double value;

    public ConstantFunction(double value) {
        this.value = value;
    }

    @Override
    public final Object k(Object value) {
        ((Double) value).doubleValue();
        return this.value;
    }
}
