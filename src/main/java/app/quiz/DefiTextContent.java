/*
 * Supplies the body of a panel for a challenge, choosing by variant between the question text and
 * a red hint block. Both paths read from the same Defi, share the same Compose skip guard and
 * return Unit in every case.
 */
package app.quiz;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Layout;
import fr.calrinex.eleve.Defi;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** Texte de la question (quiz) + indice affiché à la mauvaise tentative. */
public final class DefiTextContent implements Function3 {
  public final int variant;
  /**
   * Read only inside the composable paths: getQ() for the question and getHint() for the hint.
   */
  public final Defi defi;

  /**
   * The parameters come in a different order from the fields: the Defi first, the variant second.
   */
  public DefiTextContent(final Defi defi, final int variant) {
    this.variant = variant;
    this.defi = defi;
  }

  // Variante 0 : la question ; sinon : l'indice.
  @Override
  public final Object invoke(final Object scope, final Object composer, final Object changed) {
    // Any variant other than 0 selects the hint, negative values included.
    switch (this.variant) {
      case 0:
        return questionPanel(this.defi, (ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
      default:
        return hintPanel(this.defi, (ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
    }
  }

  // Énoncé de la question.
  private static Object questionPanel(
      final Defi defi,
      final ColumnScope scope,
      final Composer composer,
      final int changed
  ) {
    Intrinsics.checkNotNullParameter(scope, "$this$PixelPanel");
    // When this check holds, only composer.skipToGroupEnd() runs and the text is skipped;
    // hintPanel uses the same guard.
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // Drawn in white at 25 sp, the largest text size in this file.
    PixelComposables.caption(
        defi.getQ(),
        Palette.white,
        TextUnitKt.getSp(25),
        null,
        0,
        composer,
        384,
        24
    );
    return Unit.INSTANCE;
  }

  // Bloc rouge : "PAS TOUT À FAIT…" + dernier essai + l'indice lui‑même.
  private static Object hintPanel(
      final Defi defi,
      final ColumnScope scope,
      final Composer composer,
      final int changed
  ) {
    Intrinsics.checkNotNullParameter(scope, "$this$PixelPanel");
    // Same skip guard as questionPanel; when it holds, neither the title nor the hint text is
    // composed.
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    PixelComposables.title(
        "PAS TOUT À FAIT…",
        Palette.red,
        TextUnitKt.getSp(10),
        null,
        0,
        composer,
        390,
        24
    );
    SpacerKt.Spacer(Layout.height(Modifier.Companion, 4), composer, 0);
    // The hint string is appended after a fixed prefix and an emoji written as a UTF-16 surrogate
    // pair.
    PixelComposables.caption(
        "Dernier essai ! \ud83d\udca1 " + defi.getHint(),
        Palette.white,
        TextUnitKt.getSp(20),
        null,
        0,
        composer,
        384,
        24
    );
    return Unit.INSTANCE;
  }
}
