package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.calrinex.eleve.GBoss;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: calls the boss card again with the
 * captured arguments.
 */
public final class ToggleLambda implements Function2 {
    public final GBoss boss;
    public final boolean defeated;
    public final boolean highlighted;
    public final int tier;
    public final Function0 task;
    public final int changed;

    public ToggleLambda(GBoss boss, boolean defeated, boolean highlighted, int tier, Function0 task, int changed) {
        super();
        this.boss = boss;
        this.defeated = defeated;
        this.highlighted = highlighted;
        this.tier = tier;
        this.task = task;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is unused. The captured mask with bit 0 set is passed so the
        // boss card runs again with the captured arguments.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        BossScreensKt.BossCard(boss, defeated, highlighted, tier, task, composer, flags);
        return Unit.INSTANCE;
    }
}
