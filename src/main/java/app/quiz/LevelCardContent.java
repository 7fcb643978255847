package app.quiz;

import app.level.LevelScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Relance LevelScreen.QuestionScreen avec les mêmes arguments lors d'une recomposition.
public final class LevelCardContent implements Function2 {
    public final Level level;
    public final Function0 header;
    public final Function2 body;
    public final int index;
    public final Integer score;
    public final String title;
    public final String subtitle;
    public final BossFight status;
    public final Function0 action;
    public final int flags;

    public LevelCardContent(Level level, Function0 header, Function2 body, int index, Integer score, String title, String subtitle, BossFight status, Function0 action, int flags) {
        this.level = level;
        this.header = header;
        this.body = body;
        this.index = index;
        this.score = score;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The incoming int is unboxed only for its cast. Bit 1 is forced into the stored flags
        // before re-entering QuestionScreen, so the caller's flags never reach the call.
        int a = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Fields are passed in constructor order, which must stay aligned with the QuestionScreen
        // parameter order.
        LevelScreen.QuestionScreen(level, header, body, index, score, title, subtitle, status, action, composer, a);
        return Unit.INSTANCE;
    }
}
