/*
 * Supplies the body of a panel in a Compose column. The variant chooses between a challenge's
 * answer and explanation and a badge card with sprite, name and description. The single stored
 * object is cast to Defi or to Badge at draw time, so the variant and the object's type must agree
 * or the cast throws ClassCastException. The same boolean is read as showAnswer by the challenge
 * path and as completed by the badge path.
 */
package app.quiz;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Graphics;
import app.compose.Layout;
import fr.calrinex.eleve.Defi;

import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Contenu de PixelPanel : réponse attendue (optionnelle) + explication d'un défi, ou fiche d'un badge. */
public final class DefiDetailsContent implements Function3 {
  public final int variant;
  public final boolean showAnswer;
  /**
   * Typed as Object because it holds either a Defi or a Badge, and the variant decides which.
   */
  public final Object defi;

  public DefiDetailsContent(final int variant, final Object defi, final boolean showAnswer) {
    this.variant = variant;
    this.showAnswer = showAnswer;
    this.defi = defi;
  }

  // Variante 0 : détails d'un défi ; sinon : fiche d'un badge.
  @Override
  public final Object invoke(final Object scope, final Object composer, final Object changed) {
    switch (this.variant) {
      case 0:
        return defiPanel(this.defi, this.showAnswer, (ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
      default:
        return badgePanel(
            this.defi,
            this.showAnswer,
            (ColumnScope) scope,
            (Composer) composer,
            ((Number) changed).intValue()
        );
    }
  }

  // PixelPanel du défi : réponse attendue (si showAnswer est faux) puis explication.
  private static Object defiPanel(
      final Object defi,
      final boolean showAnswer,
      final ColumnScope scope,
      final Composer composer,
      final int changed
  ) {
    Intrinsics.checkNotNullParameter(scope, "$this$PixelPanel");
    // When this check holds, only composer.skipToGroupEnd() runs and nothing is drawn;
    // badgePanel opens with the same guard.
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // Opens a replace group for the optional answer block. The endReplaceGroup call below closes
    // it, and the two must stay paired on every path that is not skipped.
    composer.startReplaceGroup(-1582581493);
    Modifier.Companion modifier = Modifier.Companion;
    Defi item = (Defi) defi;
    if (!showAnswer) {
      PixelComposables.caption(
          "Réponse attendue : ",
          Palette.yellow,
          TextUnitKt.getSp(21),
          null,
          0,
          composer,
          390,
          24
      );
      // answerText() is called only on this branch, so with showAnswer true the Defi's answer is
      // never read here.
      PixelComposables.caption(
          item.answerText(),
          Palette.yellow,
          TextUnitKt.getSp(22),
          null,
          0,
          composer,
          384,
          24
      );
      SpacerKt.Spacer(Layout.height(modifier, 6), composer, 0);
    }

    // Kept outside the if so it runs on both paths, after the startReplaceGroup call above, whatever
    // showAnswer is.
    composer.endReplaceGroup();
    PixelComposables.title(
        "EXPLICATION",
        Palette.black,
        TextUnitKt.getSp(9),
        null,
        0,
        composer,
        390,
        24
    );
    SpacerKt.Spacer(Layout.height(modifier, 6), composer, 0);
    PixelComposables.caption(
        item.getExplain(),
        Palette.white,
        TextUnitKt.getSp(21),
        null,
        0,
        composer,
        384,
        24
    );
    return Unit.INSTANCE;
  }

  // PixelPanel d'un badge : sprite (couleur 'Y' remplacée si completed est faux), nom et description.
  private static Object badgePanel(
      final Object badge,
      final boolean completed,
      final ColumnScope scope,
      final Composer composer,
      final int changed
  ) {
    Intrinsics.checkNotNullParameter(scope, "$this$PixelPanel");
    // Same skip test as in defiPanel. It passes only when the 0x10 bit of changed is set and the
    // 0x01 bit is clear, for example 0x10 or 0x12; with 0x11 or 0 the panel is drawn.
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    List sprite = PixelArtSprites.crownSprite;
    Map colors;
    // A completed badge uses the shared color map. Otherwise a substitute map holds only the 'Y'
    // key, mapped to brown, so any other character in the crown sprite has no entry in it.
    if (completed) {
      colors = PixelArtSprites.colorMap;
    } else {
      Character key = 'Y';
      colors = MapsKt.mapOf(new Pair(key, Graphics.boxColor(Palette.brown)));
    }

    PixelComposables.colorTable(sprite, colors, null, 3, composer, 3072);
    SpacerKt.Spacer(Layout.height(Modifier.Companion, 6), composer, 0);
    Badge item = (Badge) badge;
    // A completed badge shows its name in yellow and its description in white; otherwise both are
    // purple.
    PixelComposables.title(
        item.name,
        completed ? Palette.yellow : Palette.purple,
        TextUnitKt.getSp(8),
        null,
        0,
        composer,
        384,
        24
    );
    long descColor = completed ? Palette.white : Palette.purple;
    PixelComposables.caption(
        item.desc,
        descColor,
        TextUnitKt.getSp(17),
        null,
        0,
        composer,
        384,
        24
    );
    return Unit.INSTANCE;
  }
}
