package app.quiz;

import androidx.compose.foundation.layout.b_2;
import app.level.LevelScreen;
import checks.Intrinsics;
import core.ColorPalette;
import fr.calrinex.eleve.GChallenge;
import functions.TripleFunction;
import helpers.UiHelpers;
import layout.PanelScope;
import layout.SpacerKt;
import runtime.Composer;
import runtime.MutableState;
import ui.ModifierCompanion;

// Panneau de résultat d'un défi : coup réussi, piège ou temps écoulé, puis l'explication.
public final class LifeLostPanel implements TripleFunction {
    public final boolean touched;
    public final GChallenge challenge;
    public final MutableState lives;

    public LifeLostPanel(boolean touched, GChallenge challenge, MutableState lives) {
        this.touched = touched;
        this.challenge = challenge;
        this.lives = lives;
    }

    @Override
    public final Object invoke(Object panelScope, Object aComposer, Object i) {
        PanelScope PixelPanel = (PanelScope) panelScope;
        Composer aComposer2 = (Composer) aComposer;
        int i2 = ((Number) i).intValue();
        Intrinsics.checkNotNullParameter(PixelPanel, "$this$PixelPanel");
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping; any other combination redraws the whole panel.
        if ((i2 & 0x11) != 16 || !aComposer2.isSkipping()) {
            boolean touched = this.touched;
            String title;
            if (touched) {
                title = "TOUCHÉ ! -10 PV";
            } else {
                // The lives value is read only when the hit is not a touch. Exactly -1 picks the
                // time-out title, while null or any other value picks the trap title.
                Integer value = (Integer) lives.getValue();
                title = value == null || value.intValue() != -1 ? "PIÈGE ! -1 ♥" : "TROP TARD ! -1 ♥";
            }
            // The title is green for a hit and red for both life-losing cases.
            PixelComposables.title(title, touched ? Palette.green : Palette.red,
                    LevelScreen.toSpUnit(12), null, 0, aComposer2, 384, 24);
            SpacerKt.Spacer(aComposer2, b_2.a(ModifierCompanion.Default, 6));
            UiHelpers.explanation(challenge.getExplain(), Palette.white,
                    LevelScreen.toSpUnit(20), null, false, aComposer2, 384, 24);
        } else {
            aComposer2.skipToGroupEnd();
        }
        return ColorPalette.UNIT;
    }
}
