/*
 * Replays one LevelScreen.levelBadge call for the stored CheckStatus when invoked with a composer.
 * It forwards the stored flags, with their lowest bit set, through updateChangedFlags.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LevelBadgeRestart implements Function2 {
    public final int variant;
    public final CheckStatus status;
    public final int flags;

    /**
     * Note the argument order: flags comes before variant.
     */
    public LevelBadgeRestart(CheckStatus status, int flags, int variant) {
        this.variant = variant;
        this.status = status;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The second invoke argument is unboxed as an Integer, so a null or non-Integer value
        // throws before levelBadge is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both variants draw levelBadge identically, so the variant does not change the output.
        switch (i) {
            case 0:
                // flags | 1 sets only bit 0. For example 6 becomes 7, and 7 stays 7.
                LevelScreen.levelBadge(this.status, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                LevelScreen.levelBadge(this.status, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
