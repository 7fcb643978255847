/*
 * Captures every argument of one ChallengeScreen call, so that invoke can repeat that call with
 * the Composer it is given: the boss, its challenge list, the hero name, three callbacks, the
 * fight, the current index, and the selected and result values. The fields are final and set only
 * by the constructor, so each rerun uses exactly the values this object was built with, and a new
 * index or answer needs a new instance.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.calrinex.eleve.GBoss;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: calls the challenge screen again with the
 * captured arguments.
 */
public final class ChallengeScreenRestart implements Function2 {
    public final int kind;
    public final GBoss boss;
    public final List challenges;
    public final String heroName;
    public final Function0 onBack;
    public final Function2 onEnd;
    public final Function0 onRetry;
    public final BossFight battle;
    public final int index;
    /**
     * selected and result are boxed Integers that may be null; they go to ChallengeScreen as they
     * are and are never unboxed here.
     */
    public final Integer selected;
    public final Integer result;
    public final int changed;

    /**
     * kind is the last parameter but is stored first, and callers must pass changed before kind,
     * since the parameter order differs from the field order.
     */
    public ChallengeScreenRestart(GBoss boss, List challenges, String heroName, Function0 onBack, Function2 onEnd, Function0 onRetry, BossFight battle, int index, Integer selected, Integer result, int changed, int kind) {
        super();
        this.kind = kind;
        this.boss = boss;
        this.challenges = challenges;
        this.heroName = heroName;
        this.onBack = onBack;
        this.onEnd = onEnd;
        this.onRetry = onRetry;
        this.battle = battle;
        this.index = index;
        this.selected = selected;
        this.result = result;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both kinds make the same call with the same captured arguments, so kind does not change
        // behaviour here.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value is unused. The captured mask with bit 0 set is passed
                // on.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BossScreensKt.ChallengeScreen(boss, challenges, heroName, onBack, onEnd, onRetry, battle, index, selected, result, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BossScreensKt.ChallengeScreen(boss, challenges, heroName, onBack, onEnd, onRetry, battle, index, selected, result, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
