package app.quiz;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Layout;
import app.progress.ProgressState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Flamme suivie d'un nombre de jours ("J"). */
public final class DurationLabelContent implements Function2 {
  public final ProgressState progress;
  public final long day;

  public DurationLabelContent(final ProgressState progress, final long day) {
    this.progress = progress;
    this.day = day;
  }

  @Override
  public final Object invoke(final Object rawComposer, final Object changed) {
    Composer composer = (Composer) rawComposer;
    // When the low two bits of changed equal 2 and composer.getSkipping() is true, only
    // composer.skipToGroupEnd() runs and the label is not drawn.
    if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      PixelComposables.colorTable(PixelArtSprites.flameSprite, PixelArtSprites.colorMap, null, 2, composer, 3072);
      SpacerKt.Spacer(Layout.width(Modifier.Companion, 4), composer, 0);
      // The text is getDefiStreak(day) followed by J, so a result of 5 shows as 5J.
      PixelComposables.title(
          this.progress.getDefiStreak(this.day) + "J",
          Palette.orange,
          TextUnitKt.getSp(10),
          null,
          0,
          composer,
          384,
          24
      );
    }
    return Unit.INSTANCE;
  }
}
