package app.quiz;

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
    W.d_2 scope = new W.d_2((DrawScope) receiver);
    Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
    float two = 2;
    float b = scope.L(two);
    W.d_2.Q(scope, Palette.navy, 0L, 0L, 126);
    // Cadre autour de la barre.
    long frame = Palette.black;
    W.d_2.Q(scope, frame, 0L, b0.c_2.j(T.f_2.d(scope.e()), b), 120);
    W.d_2.Q(
        scope,
        frame,
        b0.c_2.h(0.0F, T.f_2.b(scope.e()) - b),
        b0.c_2.j(T.f_2.d(scope.e()), b),
        120
    );
    W.d_2.Q(scope, frame, 0L, b0.c_2.j(b, T.f_2.b(scope.e())), 120);
    W.d_2.Q(
        scope,
        frame,
        b0.c_2.h(T.f_2.d(scope.e()) - b, 0.0F),
        b0.c_2.j(b, T.f_2.b(scope.e())),
        120
    );
    float width = T.f_2.d(scope.e());
    float doubled = two * b;
    float cells = this.total;
    float cellWidth = (width - doubled) / cells;
    // Float division then truncation: total 10, filled 3, segments 4 gives 7.5, so 7 cells fill.
    // With segments 0, a positive filled gives Infinity and fills all cells, while filled 0 gives
    // NaN and fills none.
    int filledCells = (int) (cells * this.filled / this.segments);
    for (int idx = 0; idx < this.total; idx++) {
      long color;
      if (idx < filledCells) {
        // Filled cells alternate by index: even ones green, odd ones the second tone.
        color = idx % 2 == 0 ? Palette.green : U.F_2.c(4281061647L);
      } else {
        color = Palette.cyan;
      }
      // Cells leave a gap of b between them and start b / 2 past the inner edge. Example: width
      // 100, b 2, total 8 gives cellWidth 12, so cell 0 starts at x 3 and is 10 wide.
      W.d_2.Q(
          scope,
          color,
          b0.c_2.h(b / two + (idx * cellWidth + b), doubled),
          b0.c_2.j(cellWidth - b, T.f_2.b(scope.e()) - 4 * b),
          120
      );
    }
    return Unit.INSTANCE;
  }
}
