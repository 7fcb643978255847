package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click of a locked boss card: it does nothing.
 */
public final class LockedBossClick implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
