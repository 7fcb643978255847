/*
 * Renders one numbered hint as a caption inside a PixelPanel column, built from the stored hint
 * and index on each composition that is not skipped.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import app.level.LevelScreen;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a numbered hint. The number is index + 1, so index 0 reads as "INDICE 1 : " followed by
 * the hint.
 */
public final class HintLabel implements Function3 {
    public final String hint;
    public final int index;

    public HintLabel(String hint, int index) {
        this.index = index;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope pixelScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(pixelScope, "$this$PixelPanel");
        // When the change flags report nothing new and the composer may skip, the previous caption
        // is kept.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PixelComposables.caption(new StringBuilder("INDICE ").append(this.index + 1).append(" : ").append(this.hint).toString(), Palette.white, LevelScreen.toSpUnit(20), null, 0, composer, 384, 24);
        }
        return Unit.INSTANCE;
    }
}
