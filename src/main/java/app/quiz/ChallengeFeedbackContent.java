/*
 * Renders the body of a pixel panel inside a ColumnScope. It shows a colored title, a 6-unit
 * spacer, then the challenge's explanation as a caption. The title and its color depend only on
 * touched and, when touched is false, on the selected state value.
 */
package app.quiz;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.compose.Layout;
import app.level.LevelScreen;
import fr.calrinex.eleve.GChallenge;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Panneau de résultat d'un défi : coup réussi, piège ou temps écoulé, puis l'explication.
public final class ChallengeFeedbackContent implements Function3 {
    public final boolean touched;
    public final GChallenge challenge;
    public final MutableState selected;

    public ChallengeFeedbackContent(boolean touched, GChallenge challenge, MutableState selected) {
        this.touched = touched;
        this.challenge = challenge;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object panelScope, Object aComposer, Object i) {
        ColumnScope PixelPanel = (ColumnScope) panelScope;
        Composer composer = (Composer) aComposer;
        int i2 = ((Number) i).intValue();
        Intrinsics.checkNotNullParameter(PixelPanel, "$this$PixelPanel");
        // Compose skip check: when (i2 & 0x11) is exactly 16 and the composer is skipping, nothing
        // is emitted and skipToGroupEnd keeps the earlier output. Any other flag value redraws the
        // panel.
        if ((i2 & 0x11) != 16 || !composer.getSkipping()) {
            boolean touched = this.touched;
            String title;
            if (touched) {
                title = "TOUCHÉ ! -10 PV";
            } else {
                // The selected value is read only when the hit is not a touch. Exactly -1 picks the
                // time-out title, while null or any other value picks the trap title.
                Integer value = (Integer) selected.getValue();
                title = value == null || value.intValue() != -1 ? "PIÈGE ! -1 ♥" : "TROP TARD ! -1 ♥";
            }
            // The title is green for a touch and red for both the trap and the time-out cases.
            PixelComposables.title(title, touched ? Palette.green : Palette.red,
                    LevelScreen.toSpUnit(12), null, 0, composer, 384, 24);
            SpacerKt.Spacer(Layout.height(Modifier.Companion, 6), composer, 0);
            // The explanation text comes straight from the challenge and is shown in white under
            // the title.
            PixelComposables.caption(challenge.getExplain(), Palette.white,
                    LevelScreen.toSpUnit(20), null, 0, composer, 384, 24);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
