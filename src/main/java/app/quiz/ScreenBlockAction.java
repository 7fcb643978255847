package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenBlockAction implements Function2 {
    public final int variant;
    public final CheckStatus companion;
    public final int flags;

    /**
     * Note the argument order: i is the flags and i2 is the variant.
     */
    public ScreenBlockAction(CheckStatus rowCompanion, int i, int i2) {
        this.variant = i2;
        this.companion = rowCompanion;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both variants draw levelBadge identically, so the variant does not change the output.
        switch (i) {
            case 0:
                LevelScreen.levelBadge(this.companion, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                LevelScreen.levelBadge(this.companion, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
