/*
 * Draws a pixel-art frame behind content from a draw scope: an optional navy block, a cross-shaped
 * fill in frameColor that leaves the four corner squares empty, a markColor border along each
 * side, and one markColor pixel inside each corner. Every size derives from one unit, markSize
 * converted to pixels. Each later rectangle paints over the earlier ones, so the draw order
 * decides what stays visible.
 */
package app.quiz;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.compose.Geometry;
import app.compose.Graphics;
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
    DrawScope scope = (DrawScope) receiver;
    Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");
    // Every offset below is a multiple of this unit. Example: a unit of 4 on a 100 by 60 area
    // gives fill rectangles (4,0) 92x60 and (0,4) 100x52, border strips 4 thick, and corner pixels
    // at (4,4), (92,4), (4,52) and (92,52).
    float size = Graphics.toPx(scope, this.markSize);
    float w = Geometry.getWidth(Graphics.getSize(scope));
    float h = Geometry.getHeight(Graphics.getSize(scope));
    // This block is drawn first, so the frame covers it. With a unit of 4 it starts at (8,8) and
    // measures 96 by 56.
    if (this.showHighlight) {
      float inset = 2 * size;
      Graphics.drawRect(scope, Palette.navy, OffsetKt.Offset(inset, inset), SizeKt.Size(w - size, h - size), 120);
    }
    long fillTopLeft = OffsetKt.Offset(size, 0.0F);
    Pair[] corners = new Pair[4];
    float twice = 2 * size;
    float innerW = w - twice;
    long fillSize = SizeKt.Size(innerW, h);
    long frameColor = this.frameColor;
    // Fond en croix (deux rectangles) pour laisser les coins vides.
    Graphics.drawRect(scope, frameColor, fillTopLeft, fillSize, 120);
    float innerH = h - twice;
    Graphics.drawRect(scope, frameColor, OffsetKt.Offset(0.0F, size), SizeKt.Size(w, innerH), 120);
    long markColor = this.markColor;
    // Bordure : haut, bas, gauche, droite.
    Graphics.drawRect(scope, markColor, OffsetKt.Offset(size, 0.0F), SizeKt.Size(innerW, size), 120);
    Graphics.drawRect(scope, markColor, OffsetKt.Offset(size, h - size), SizeKt.Size(innerW, size), 120);
    Graphics.drawRect(scope, markColor, OffsetKt.Offset(0.0F, size), SizeKt.Size(size, innerH), 120);
    Graphics.drawRect(scope, markColor, OffsetKt.Offset(w - size, size), SizeKt.Size(size, innerH), 120);
    // Pixels des coins intérieurs.
    corners[0] = new Pair(size, size);
    // innerW doubles as an x coordinate here: w minus two units is the left edge of the pixel just
    // inside the right border.
    corners[1] = new Pair(innerW, size);
    corners[2] = new Pair(size, innerH);
    corners[3] = new Pair(innerW, innerH);
    for (Pair corner : CollectionsKt.listOf(corners)) {
      Graphics.drawRect(
          scope,
          markColor,
          OffsetKt.Offset(((Number) corner.getFirst()).floatValue(), ((Number) corner.getSecond()).floatValue()),
          SizeKt.Size(size, size),
          120
      );
    }
    return Unit.INSTANCE;
  }
}
