/*
 * Captures the arguments of one PixelComposables.colorTable call. When invoked with a composer, it
 * repeats that call with the same rows, palette, modifier and cell size, and only the changed mask
 * is adjusted.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorTableRestart implements Function2 {
  /**
   * rows and palette are raw List and Map, so nothing here checks their element types before they
   * reach colorTable.
   */
  public final List rows;
  public final Map palette;
  public final androidx.compose.ui.Modifier modifier;
  public final float cellSize;
  public final int changed;

  public ColorTableRestart(
      final List rows,
      final Map palette,
      final androidx.compose.ui.Modifier modifier,
      final float cellSize,
      final int changed
  ) {
    this.rows = rows;
    this.palette = palette;
    this.modifier = modifier;
    this.cellSize = cellSize;
    this.changed = changed;
  }

  @Override
  public final Object invoke(final Object rawComposer, final Object force) {
    // The first argument must be a Composer, or this cast throws ClassCastException before
    // anything is drawn.
    Composer composer = (Composer) rawComposer;
    // force is ignored; colorTable gets the stored changed mask with bit 0x1 set, passed through
    // updateChangedFlags.
    int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    PixelComposables.colorTable(
        this.rows,
        this.palette,
        this.modifier,
        this.cellSize,
        composer,
        updated
    );
    return Unit.INSTANCE;
  }
}
