package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for LevelScreen.dailyChallengeCard. Both branches of the switch make the
 * same call, so kind does not change what is drawn.
 */
public final class SectionContent implements Function2 {
    public final int kind;
    public final ProgressState layoutState;
    public final long color;
    public final Function0 shape;
    public final int flags;

    /**
     * The last parameter is kind and the fourth is flags, which is not the order of the fields, so
     * pass arguments by position with care.
     */
    public SectionContent(ProgressState progressState, long j, Function0 function0, int i2, int i) {
        this.kind = i;
        this.layoutState = progressState;
        this.color = j;
        this.shape = function0;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The stored flags are OR'd with 1 before updateChangedFlags, the same way in both
                // branches.
                int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LevelScreen.dailyChallengeCard(this.layoutState, this.color, this.shape, $composer, $changed$iv);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed$iv2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LevelScreen.dailyChallengeCard(this.layoutState, this.color, this.shape, $composer2, $changed$iv2);
                return Unit.INSTANCE;
        }
    }
}
