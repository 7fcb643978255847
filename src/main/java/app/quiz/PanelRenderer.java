package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fr.calrinex.eleve.Level;
import app.level.LevelScreen;
import kotlin.Unit;
import v1.a_2;
import v1.e_2;

public final class PanelRenderer implements e_2 {
    public final Level level;
    public final int width;
    public final a_2 header;
    public final e_2 body;
    public final int flags;

    public PanelRenderer(Level level, int width, a_2 header,
            e_2 body, int flags) {
        this.level   = level;
        this.width   = width;
        this.header  = header;
        this.body    = body;
        this.flags   = flags;
    }

    /**
     * The second argument is unboxed only, so it must be a non-null Integer. Its value is ignored.
     */
    @Override public final Object i(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit of flags is always set before updateChangedFlags. width goes on unchanged.
        LevelScreen.levelPage(level, width, header, body, c, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
