/*
 * Draws a pixel-art sprite on a Compose canvas. Each string in rows is one line and each character
 * is one square cell, colored by looking the character up in glyphs. Characters with no map entry
 * are skipped and left unpainted. The cell size is spacing converted to pixels.
 */
package app.quiz;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Color;
import app.compose.Graphics;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/** Sprite en pixel-art : chaque caractère d'une ligne est une case, colorée selon la table des glyphes. */
public final class TextGridDrawer implements Function1 {
  public final float spacing;
  public final List rows;
  public final Map glyphs;

  public TextGridDrawer(final float spacing, final List rows, final Map glyphs) {
    this.spacing = spacing;
    this.rows = rows;
    this.glyphs = glyphs;
  }

  @Override
  public final Object invoke(final Object receiver) {
    DrawScope scope = (DrawScope) receiver;
    Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
    float cell = Graphics.toPx(scope, this.spacing);
    Iterator iterator = this.rows.iterator();
    int y = 0;
    while (iterator.hasNext()) {
      Object element = iterator.next();
      int nextY = y + 1;
      // Garde de débordement de l'index.
      if (y < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      String row = (String) element;
      int idx = 0;
      int charIndex = 0;
      while (charIndex < row.length()) {
        char glyph = row.charAt(charIndex);
        int nextIdx = idx + 1;
        Character key = glyph;
        // Keys are boxed Character values, and a key absent from the map yields null.
        Color color = (Color) this.glyphs.get(key);
        if (color != null) {
          // Example: with 3 px cells, character 2 of row 1 lands at (6, 3).
          long topLeft = OffsetKt.Offset(idx * cell, y * cell);
          // Each square is half a pixel wider and taller than the cell pitch, so neighboring
          // squares overlap by that much.
          float side = 0.5F + cell;
          Graphics.drawRect(scope, Graphics.unboxColor(color), topLeft, SizeKt.Size(side, side), 120);
        }
        charIndex++;
        idx = nextIdx;
      }
      y = nextY;
    }
    return Unit.INSTANCE;
  }
}
