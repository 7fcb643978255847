/*
 * Re-runs the daily challenge card. When invoked with a Composer and an int, it calls
 * LevelScreen.dailyChallengeCard again with the progress, day and onOpen captured at construction.
 * Both values of kind take the same path.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DailyChallengeCardRestart implements Function2 {
    public final int kind;
    public final ProgressState progress;
    public final long day;
    public final Function0 onOpen;
    public final int flags;

    public DailyChallengeCardRestart(ProgressState progress, long day, Function0 onOpen, int flags, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.day = day;
        this.onOpen = onOpen;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The int argument is unboxed only for its cast and is otherwise ignored. The
                // stored flags get their lowest bit set, pass through updateChangedFlags and are
                // handed on as the card's changed value.
                int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LevelScreen.dailyChallengeCard(this.progress, this.day, this.onOpen, $composer, $changed$iv);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int $changed$iv2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LevelScreen.dailyChallengeCard(this.progress, this.day, this.onOpen, $composer2, $changed$iv2);
                return Unit.INSTANCE;
        }
    }
}
