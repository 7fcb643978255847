package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChoiceRowContent implements Function2 {
  public final androidx.compose.ui.Modifier style;
  public final long fillColor;
  public final long strokeColor;
  public final float strokeWidth;
  public final kotlin.jvm.functions.Function3 content;
  public final int changed;
  public final int defaults;

  public ChoiceRowContent(
      final androidx.compose.ui.Modifier style,
      final long fillColor,
      final long strokeColor,
      final float strokeWidth,
      final androidx.compose.runtime.internal.ComposableLambda content,
      final int changed,
      final int defaults
  ) {
    this.style = style;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.content = content;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(final Object rawComposer, final Object force) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
    int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    // content can only hold a ComposableLambda, since the final field is set only from a
    // ComposableLambda constructor parameter, so this cast cannot fail.
    PixelComposables.pixelIconBox(
        this.style,
        this.fillColor,
        this.strokeColor,
        this.strokeWidth,
        (androidx.compose.runtime.internal.ComposableLambda) this.content,
        composer,
        updated,
        this.defaults
    );
    return Unit.INSTANCE;
  }
}
