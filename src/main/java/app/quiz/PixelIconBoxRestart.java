/*
 * Replays a pixelIconBox call with the modifier, the border and background colours, the padding,
 * the content and the two masks captured at construction. invoke takes the Composer from its first
 * argument and passes everything to PixelComposables.pixelIconBox.
 */
package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PixelIconBoxRestart implements Function2 {
  public final androidx.compose.ui.Modifier modifier;
  public final long borderColor;
  public final long backgroundColor;
  public final float padding;
  /**
   * Typed as Function3, although the constructor only ever stores a ComposableLambda here.
   */
  public final kotlin.jvm.functions.Function3 content;
  public final int changed;
  public final int defaults;

  public PixelIconBoxRestart(
      final androidx.compose.ui.Modifier modifier,
      final long borderColor,
      final long backgroundColor,
      final float padding,
      final androidx.compose.runtime.internal.ComposableLambda content,
      final int changed,
      final int defaults
  ) {
    this.modifier = modifier;
    this.borderColor = borderColor;
    this.backgroundColor = backgroundColor;
    this.padding = padding;
    this.content = content;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(final Object rawComposer, final Object force) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
    // The second invoke argument is never read or cast, so any value there, null included, is
    // accepted. Only the stored changed mask with bit 0 set reaches pixelIconBox.
    int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    // content can only hold a ComposableLambda, since the final field is set only from a
    // ComposableLambda constructor parameter, so this cast cannot fail.
    PixelComposables.pixelIconBox(
        this.modifier,
        this.borderColor,
        this.backgroundColor,
        this.padding,
        (androidx.compose.runtime.internal.ComposableLambda) this.content,
        composer,
        updated,
        this.defaults
    );
    return Unit.INSTANCE;
  }
}
