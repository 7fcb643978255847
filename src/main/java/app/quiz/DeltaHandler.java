/*
 * Frame callback that shifts each received time by a fixed offset, hands the result to
 * BossFight.update and returns Unit.
 */
package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes {@code value - offset} to the target.
 */
public final class DeltaHandler implements Function1 {
    public final int mode;
    public final BossFight target;
    public final long offset;

    public DeltaHandler(BossFight target, long offset, int mode) {
        this.mode = mode;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object frameTime) {
        int mode = this.mode;
        // The argument must be a Long, and a null fails on unboxing. With an offset of 1000, a
        // time of 1500 reaches update as 500.
        Long value = (Long) frameTime;
        switch (mode) {
            case 0:
            {
                long elapsed = value - offset;
                target.update(elapsed);
                return Unit.INSTANCE;
            }
            default:
            {
                long elapsed = value - offset;
                target.update(elapsed);
                return Unit.INSTANCE;
            }
        }
    }
}
