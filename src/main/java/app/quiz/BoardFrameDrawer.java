package app.quiz;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Cadre en pixel-art dessiné derrière un composant : surbrillance optionnelle, bordure et coins. */
public final class BoardFrameDrawer implements Function1 {
  public final float markSize;
  public final boolean showHighlight;
  public final long frameColor;
  public final long markColor;

  public BoardFrameDrawer(final float markSize, final boolean showHighlight, final long frameColor, final long markColor) {
    this.markSize = markSize;
    this.showHighlight = showHighlight;
    this.frameColor = frameColor;
    this.markColor = markColor;
  }

  @Override
  public final Object invoke(final Object receiver) {
    W.d_2 scope = (W.d_2) receiver;
    Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");
    // All geometry is in multiples of size. Example: size 4, w 100, h 60 gives innerW 92 and
    // innerH 52, with corner pixels at (4,4), (92,4), (4,52) and (92,52).
    float size = scope.L(this.markSize);
    float w = T.f_2.d(scope.e());
    float h = T.f_2.b(scope.e());
    // The highlight is drawn first, so the fill and border below paint on top of it; it starts at
    // 2 * size on both axes.
    if (this.showHighlight) {
      float inset = 2 * size;
      W.d_2.Q(scope, Palette.navy, b0.c_2.h(inset, inset), b0.c_2.j(w - size, h - size), 120);
    }
    long fillTopLeft = b0.c_2.h(size, 0.0F);
    Pair[] corners = new Pair[4];
    float twice = 2 * size;
    float innerW = w - twice;
    long fillSize = b0.c_2.j(innerW, h);
    long frameColor = this.frameColor;
    // Fond en croix (deux rectangles) pour laisser les coins vides.
    W.d_2.Q(scope, frameColor, fillTopLeft, fillSize, 120);
    float innerH = h - twice;
    W.d_2.Q(scope, frameColor, b0.c_2.h(0.0F, size), b0.c_2.j(w, innerH), 120);
    long markColor = this.markColor;
    // Bordure : haut, bas, gauche, droite.
    W.d_2.Q(scope, markColor, b0.c_2.h(size, 0.0F), b0.c_2.j(innerW, size), 120);
    W.d_2.Q(scope, markColor, b0.c_2.h(size, h - size), b0.c_2.j(innerW, size), 120);
    W.d_2.Q(scope, markColor, b0.c_2.h(0.0F, size), b0.c_2.j(size, innerH), 120);
    W.d_2.Q(scope, markColor, b0.c_2.h(w - size, size), b0.c_2.j(size, innerH), 120);
    // Pixels des coins intérieurs.
    corners[0] = new Pair(size, size);
    // Corners use innerW and innerH, not w - size and h - size, so they sit just inside the right
    // and bottom borders.
    corners[1] = new Pair(innerW, size);
    corners[2] = new Pair(size, innerH);
    corners[3] = new Pair(innerW, innerH);
    for (Pair corner : CollectionsKt.listOf(corners)) {
      W.d_2.Q(
          scope,
          markColor,
          b0.c_2.h(((Number) corner.getFirst()).floatValue(), ((Number) corner.getSecond()).floatValue()),
          b0.c_2.j(size, size),
          120
      );
    }
    return Unit.INSTANCE;
  }
}
