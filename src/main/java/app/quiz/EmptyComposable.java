package app.quiz;

import core.UnitValue;
import functions.TwoArgFunction;
import runtime.UiComposer;

/**
 * Draws nothing. When the bits masked by 3 equal 2 (inputs unchanged) and skipping is allowed, it
 * skips its group.
 */
public final class EmptyComposable implements TwoArgFunction {
    public static final EmptyComposable INSTANCE = new EmptyComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
