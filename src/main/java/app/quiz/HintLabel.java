package app.quiz;

import app.level.LevelScreen;
import checks.NullChecks;
import core.UnitValue;
import functions.ThreeArgFunction;
import layout.PixelScope;
import runtime.ComposerUpdater;
import runtime.UiComposer;
import widgets.TextComposables;

/**
 * Shows a numbered hint. The number is source + 1, so source 0 reads as "INDICE 1 : " followed by
 * the hint.
 */
public final class HintLabel implements ThreeArgFunction {
    public final String hint;
    public final int source;

    public HintLabel(String str, int i) {
        this.source = i;
        this.hint = str;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        PixelScope pixelScope = (PixelScope) scope;
        UiComposer composer = (UiComposer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        NullChecks.requireParam(pixelScope, "$this$PixelPanel");
        // Bit 16 set with bit 1 clear means the inputs are unchanged. The text is redrawn unless
        // skipping is also allowed.
        if ((intValue & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComposables.bodyText(ComposerUpdater.buildPrefix("INDICE ", this.source + 1, " : ").append(this.hint).toString(), Palette.white, LevelScreen.toSpUnit(20), null, false, composer, 384, 24);
        }
        return UnitValue.INSTANCE;
    }
}
