/*
 * Draws the content of a badge panel: a magenta title line "BADGE : " followed by the badge name,
 * then the badge description as a white caption. It is a three-argument function called with a
 * ColumnScope, the Composer and a changed-flags int. The kind field picks the switch branch, but
 * both branches draw the same two lines.
 */
package app.quiz;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeContent implements Function3 {
    public final int kind;
    public final Badge badge;

    public BadgeContent(Badge badge, int kind) {
        this.kind = kind;
        this.badge = badge;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int intValue;
        switch (this.kind) {
            case 0:
                ColumnScope $this$PixelPanel = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                intValue = ((Number) p3).intValue();
                // A null scope throws here, before anything is drawn.
                Intrinsics.checkNotNullParameter($this$PixelPanel, "$this$PixelPanel");
                // Drawing is skipped only when the flags masked with 17 give exactly 16 and the
                // composer is skipping; in every other case both lines are emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Badge badge = this.badge;
                    PixelComposables.title("BADGE : " + badge.name, Palette.magenta, LevelScreen.toSpUnit(9), null, 0, composer, 384, 24);
                    PixelComposables.caption(badge.desc, Palette.white, LevelScreen.toSpUnit(19), null, 0, composer, 384, 24);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here and draws the same title and caption as case 0.
            default:
                ColumnScope $this$PixelPanel2 = (ColumnScope) p1;
                Composer composer2 = (Composer) p2;
                intValue = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$PixelPanel2, "$this$PixelPanel");
                if ((intValue & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Badge badge2 = this.badge;
                    PixelComposables.title("BADGE : " + badge2.name, Palette.magenta, LevelScreen.toSpUnit(9), null, 0, composer2, 384, 24);
                    PixelComposables.caption(badge2.desc, Palette.white, LevelScreen.toSpUnit(19), null, 0, composer2, 384, 24);
                }
                return Unit.INSTANCE;
        }
    }
}
