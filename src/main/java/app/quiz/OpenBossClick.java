package app.quiz;

import fr.calrinex.eleve.GBoss;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click of an open boss card: hands the boss id to onBoss.
 */
public final class OpenBossClick implements Function0 {
    public final Function1 onBoss;
    public final int kind;
    public final GBoss boss;

    public OpenBossClick(Function1 onBoss, int kind, GBoss boss) {
        this.onBoss = onBoss;
        this.kind = kind;
        this.boss = boss;
    }

    @Override
    public final Object invoke() {
        this.onBoss.invoke(this.boss.getId());
        return Unit.INSTANCE;
    }
}
