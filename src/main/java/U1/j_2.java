package U1;

import fr.calrinex.eleve.GBoss;
import v1.a_2;
import v1.c_2;
import kotlin.Unit;

/**
 * The click of an open boss card: hands the boss id to onBoss.
 */
public final class j_2 implements a_2 {
    public final c_2 onBoss;
    public final int kind;
    public final GBoss boss;

    public j_2(c_2 onBoss, int kind, GBoss boss) {
        this.onBoss = onBoss;
        this.kind = kind;
        this.boss = boss;
    }

    @Override
    public final Object d() {
        this.onBoss.k(this.boss.getId());
        return Unit.INSTANCE;
    }
}
