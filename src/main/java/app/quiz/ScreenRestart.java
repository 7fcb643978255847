/*
 * Replays one of four composables when Compose calls it back with a Composer and an Integer. The
 * mode fixes both the target and how subject, detail and extra are cast. Mode 0 calls HeroHud with
 * a BossFight, a String and a Modifier, and mode 1 calls showLevelResult with a Level, a
 * RewardResult and a callback. Mode 2 calls profileScreen with a ProgressState and two callbacks,
 * and any other mode calls drawLevelPath with a ProgressState, a Chapter and a Function1. The same
 * changed value is adjusted the same way in every case.
 */
package app.quiz;

import app.level.LevelScreen;
import app.progress.ProgressState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.render.RenderUtils;

public final class ScreenRestart implements Function2 {
    public final int mode;
    public final Object subject;
    public final Object detail;
    public final Object extra;
    public final int changed;

    /**
     * The constructor takes mode last, after the three payload objects and changed.
     */
    public ScreenRestart(Object subject, Object detail, Object extra, int changed, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.detail = detail;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer aComposer = (Composer) a;
        Integer i = (Integer) b;
        switch (mode) {
            case 0:
                // The Integer is unboxed only, so a null value here would throw
                // NullPointerException before the call.
                i.intValue();
                // changed gets its lowest bit set and passes through updateChangedFlags before it
                // is handed to the replayed call.
                int flag = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RenderUtils.HeroHud((BossFight) subject, (String) detail, (Modifier) extra, aComposer, flag);
                return Unit.INSTANCE;
            case 1:
                i.intValue();
                int flag2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LevelScreen.showLevelResult((Level) subject, (RewardResult) detail, (Function0) extra, aComposer, flag2);
                return Unit.INSTANCE;
            case 2:
                i.intValue();
                int flag3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LevelScreen.profileScreen((ProgressState) subject, (Function0) detail, (Function0) extra, aComposer, flag3);
                return Unit.INSTANCE;
            default:
                i.intValue();
                int flag4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Any mode other than 0 to 2 ends here, so a wrong mode value fails on the
                // ProgressState or Chapter cast.
                LevelScreen.drawLevelPath((ProgressState) subject, (Chapter) detail, (Function1) extra, aComposer, flag4);
                return Unit.INSTANCE;
        }
    }
}
