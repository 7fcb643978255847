package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChoiceButtonContent implements Function2 {
  public final String label;
  public final androidx.compose.ui.Modifier style;
  public final long color;
  public final long contentColor;
  public final boolean enabled;
  public final long borderColor;
  public final Function0 onClick;
  public final int changed;
  public final int defaults;

  public ChoiceButtonContent(
      final String label,
      final androidx.compose.ui.Modifier style,
      final long color,
      final long contentColor,
      final boolean enabled,
      final long borderColor,
      final Function0 onClick,
      final int changed,
      final int defaults
  ) {
    this.label = label;
    this.style = style;
    this.color = color;
    this.contentColor = contentColor;
    this.enabled = enabled;
    this.borderColor = borderColor;
    this.onClick = onClick;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(final Object rawComposer, final Object force) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
    // The force argument is ignored; pixelButton receives the stored changed mask with bit 0x1
    // set, passed through updateChangedFlags, plus the stored defaults.
    int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    PixelComposables.pixelButton(
        this.label,
        this.style,
        this.color,
        this.contentColor,
        this.enabled,
        this.borderColor,
        this.onClick,
        composer,
        updated,
        this.defaults
    );
    return Unit.INSTANCE;
  }
}
