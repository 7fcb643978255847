package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LevelRenderer implements Function2 {
    public final Level level;
    public final Function0 header;
    public final Function2 body;
    public final String title;
    public final String caption;
    public final BossFight style;
    public final Function0 footer;
    public final int flags;

    public LevelRenderer(Level level, Function0 header, Function2 body, String title,
                         String caption, BossFight style, Function0 footer, int flags) {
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
    public final Object invoke(Object o, Object o1) {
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
