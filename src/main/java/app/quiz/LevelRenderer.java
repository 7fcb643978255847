package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import v1.a_2;
import v1.e_2;

public final class LevelRenderer implements e_2 {
    public final Level level;
    public final a_2 header;
    public final e_2 body;
    public final String title;
    public final String caption;
    public final BossFight style;
    public final a_2 footer;
    public final int flags;

    public LevelRenderer(Level level, a_2 header, e_2 body, String title,
                         String caption, BossFight style, a_2 footer, int flags) {
        this.level = level;
        this.header = header;
        this.body = body;
        this.title = title;
        this.caption = caption;
        this.style = style;
        this.footer = footer;
        this.flags = flags;
    }

    /**
     * Renders LevelScreen.LevelContent with the stored arguments, passed in constructor order,
     * followed by the composer.
     */
    @Override
    public final Object i(Object o, Object o1) {
        // The first argument must be a Composer. The second is unboxed only, so a non-Integer or
        // null throws, and its value is ignored.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The lowest bit of flags is always set before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LevelScreen.LevelContent(
                level, header, body, title, caption, style, footer, composer, changed);
        return Unit.INSTANCE;
    }
}
