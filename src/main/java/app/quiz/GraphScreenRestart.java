/*
 * Replays one of four screen calls (GraphSpecView, renderItem, showProfile or showGrimoire) from
 * two untyped captured values and the captured changed bits. The constructor records kind, and
 * invoke later casts first and second to the types of the chosen callee, so an instance only works
 * when kind is paired with values of matching types.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.render.RenderUtils;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.Content;
import fr.calrinex.eleve.GraphSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda: calls one of four composables again with the
 * captured arguments, chosen by {@code kind}.
 */
public final class GraphScreenRestart implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Parameters come in the order changed, kind, first, second, unlike the field order; first and
     * second swapped at a call site goes unnoticed until invoke casts them.
     */
    public GraphScreenRestart(int changed, int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects both the callee and how first and second are cast: 0 GraphSpec and androidx.compose.ui.Modifier, 1
        // ProgressState and Item, 2 ProgressState and Function0, any other Content and Function0. A mismatch
        // throws ClassCastException at recomposition.
        switch (kind) {
            case 0: {
                ((Integer) changedArg).intValue();
                // changed | 1 sets the force bit; every branch repeats this same flag computation
                // before its call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RenderUtils.GraphSpecView((GraphSpec) first, (androidx.compose.ui.Modifier) second, (Composer) composerArg, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The second value is cast to LevelRoute, the common base of route values such as
                // ResultState and UnlockState.
                LevelScreen.renderItem((ProgressState) first, (LevelRoute) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LevelScreen.showProfile((ProgressState) first, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Any kind outside 0 to 2, negative values included, lands here.
                LevelScreen.showGrimoire((Content) first, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
