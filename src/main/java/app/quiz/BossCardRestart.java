/*
 * Rebuilds a call to BossScreensKt.BossCard from six captured values, so the card can be drawn
 * again later with the same boss, locked and beaten flags, pool size, click handler and changed
 * bits.
 */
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
public final class BossCardRestart implements Function2 {
    public final GBoss boss;
    public final boolean locked;
    public final boolean beaten;
    public final int poolSize;
    public final Function0 onClick;
    public final int changed;

    public BossCardRestart(GBoss boss, boolean locked, boolean beaten, int poolSize, Function0 onClick, int changed) {
        super();
        this.boss = boss;
        this.locked = locked;
        this.beaten = beaten;
        this.poolSize = poolSize;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the captured bits before updateChangedFlags turns them into the value
        // handed to BossCard; bit 0 is the force flag in Compose's changed-bits encoding.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        BossScreensKt.BossCard(boss, locked, beaten, poolSize, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
