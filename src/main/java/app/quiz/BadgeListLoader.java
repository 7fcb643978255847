package app.quiz;

import kotlin.Unit;
import java.util.List;
import v1.a_2;

public final class BadgeListLoader implements a_2 {
    @Override
    public final Object d() {
        // Reading the static field makes Java initialise BossScreensKt. The value itself is
        // discarded.
        List list = BossScreensKt.tierColors;
        return Unit.INSTANCE;
    }
}
