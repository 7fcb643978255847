/*
 * Holds the arguments of one pixelButton call so the composition can run it again: the constructor
 * stores the text, modifier, both colours, enabled flag, font size, click callback and the two
 * masks, and invoke casts its first argument to a Composer and hands every stored value back to
 * PixelComposables.pixelButton.
 */
package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PixelButtonRestart implements Function2 {
  public final String text;
  public final androidx.compose.ui.Modifier modifier;
  public final long backgroundColor;
  public final long textColor;
  public final boolean enabled;
  public final long fontSize;
  public final Function0 onClick;
  public final int changed;
  /**
   * defaults is passed on exactly as stored and is never combined with changed.
   */
  public final int defaults;

  public PixelButtonRestart(
      final String text,
      final androidx.compose.ui.Modifier modifier,
      final long backgroundColor,
      final long textColor,
      final boolean enabled,
      final long fontSize,
      final Function0 onClick,
      final int changed,
      final int defaults
  ) {
    this.text = text;
    this.modifier = modifier;
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.enabled = enabled;
    this.fontSize = fontSize;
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
    // Arguments go in constructor order, so reordering the constructor or pixelButton's parameters
    // means changing this call to match.
    PixelComposables.pixelButton(
        this.text,
        this.modifier,
        this.backgroundColor,
        this.textColor,
        this.enabled,
        this.fontSize,
        this.onClick,
        composer,
        updated,
        this.defaults
    );
    return Unit.INSTANCE;
  }
}
