package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressListContent implements Function2 {
  public final List items;
  public final Map icons;
  public final androidx.compose.ui.Modifier style;
  public final float spacing;
  public final int changed;

  public ProgressListContent(
      final List items,
      final Map icons,
      final androidx.compose.ui.Modifier style,
      final float spacing,
      final int changed
  ) {
    this.items = items;
    this.icons = icons;
    this.style = style;
    this.spacing = spacing;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object rawComposer, final Object force) {
    Composer composer = (Composer) rawComposer;
    // force is ignored; colorTable gets the stored changed mask with bit 0x1 set, passed through
    // updateChangedFlags.
    int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    PixelComposables.colorTable(
        this.items,
        this.icons,
        this.style,
        this.spacing,
        composer,
        updated
    );
    return Unit.INSTANCE;
  }
}
