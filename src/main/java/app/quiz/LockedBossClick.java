package app.quiz;

import v1.a_2;
import kotlin.Unit;

/**
 * The click of a locked boss card: it does nothing.
 */
public final class LockedBossClick implements a_2 {
    @Override
    public final Object d() {
        return Unit.INSTANCE;
    }
}
