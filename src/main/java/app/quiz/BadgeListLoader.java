/*
 * Function0 that reads the static BossScreensKt.tierColors, which loads that class if it is not
 * yet loaded, and returns Unit.
 */
package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class BadgeListLoader implements Function0 {
    @Override
    public final Object invoke() {
        List list = BossScreensKt.tierColors;
        return Unit.INSTANCE;
    }
}
