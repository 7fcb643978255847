package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.calrinex.eleve.Level;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelRenderer implements Function2 {
    public final Level level;
    public final int width;
    public final Function0 header;
    public final Function2 body;
    public final int flags;

    public PanelRenderer(Level level, int width, Function0 header,
            Function2 body, int flags) {
        this.level   = level;
        this.width   = width;
        this.header  = header;
        this.body    = body;
        this.flags   = flags;
    }

    /**
     * The second argument is unboxed only, so it must be a non-null Integer. Its value is ignored.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit of flags is always set before updateChangedFlags. width goes on unchanged.
        LevelScreen.levelPage(level, width, header, body, c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
