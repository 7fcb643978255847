/*
 * Paints a segmented progress bar on a Compose canvas. It draws a navy layer first, then a black
 * frame of thickness b, then one cell for each unit of total. Filled cells alternate green and a
 * second fixed color, and the rest are cyan. The count of filled cells scales the ratio of filled
 * to segments onto total cells.
 */
package app.quiz;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.Geometry;
import app.compose.Graphics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/** Barre de progression en pixel‑art : fond, cadre et cases remplies en alternance de deux tons. */
public final class ProgressBarDrawer implements Function1 {
  public final int total;
  public final int filled;
  public final int segments;

  public ProgressBarDrawer(final int total, final int filled, final int segments) {
    this.total = total;
    this.filled = filled;
    this.segments = segments;
  }

  @Override
  public final Object invoke(final Object receiver) {
    DrawScope scope = (DrawScope) receiver;
    Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
    // The literal 2 serves twice: toPx turns it into the frame thickness b, and it is also used as
    // a plain divisor and multiplier below.
    float two = 2;
    float b = Graphics.toPx(scope, two);
    Graphics.drawRect(scope, Palette.navy, 0L, 0L, 126);
    // Cadre autour de la barre.
    long frame = Palette.black;
    Graphics.drawRect(scope, frame, 0L, SizeKt.Size(Geometry.getWidth(Graphics.getSize(scope)), b), 120);
    Graphics.drawRect(
        scope,
        frame,
        OffsetKt.Offset(0.0F, Geometry.getHeight(Graphics.getSize(scope)) - b),
        SizeKt.Size(Geometry.getWidth(Graphics.getSize(scope)), b),
        120
    );
    Graphics.drawRect(scope, frame, 0L, SizeKt.Size(b, Geometry.getHeight(Graphics.getSize(scope))), 120);
    Graphics.drawRect(
        scope,
        frame,
        OffsetKt.Offset(Geometry.getWidth(Graphics.getSize(scope)) - b, 0.0F),
        SizeKt.Size(b, Geometry.getHeight(Graphics.getSize(scope))),
        120
    );
    float width = Geometry.getWidth(Graphics.getSize(scope));
    float doubled = two * b;
    float cells = this.total;
    float cellWidth = (width - doubled) / cells;
    // Computed in float, then truncated. Example: total 10, filled 3 and segments 5 give 6 filled
    // cells. With width 204 and b 2, each cell is 20 wide, so cell idx starts at x 3 plus 20 times
    // idx and is drawn 18 wide, leaving a gap of b between cells.
    int filledCells = (int) (cells * this.filled / this.segments);
    for (int idx = 0; idx < this.total; idx++) {
      long color;
      if (idx < filledCells) {
        color = idx % 2 == 0 ? Palette.green : ColorKt.Color(4281061647L);
      } else {
        color = Palette.cyan;
      }
      Graphics.drawRect(
          scope,
          color,
          OffsetKt.Offset(b / two + (idx * cellWidth + b), doubled),
          SizeKt.Size(cellWidth - b, Geometry.getHeight(Graphics.getSize(scope)) - 4 * b),
          120
      );
    }
    return Unit.INSTANCE;
  }
}
