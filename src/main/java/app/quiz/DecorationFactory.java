package app.quiz;

import checks.Intrinsics;
import collections.ArrayUtils;
import core.ColorPalette;
import drawing.DrawScope;
import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.Content;
import functions.ClickHandler;
import geometry.OffsetUtils;
import geometry.SizeUtils;
import graphics.ColorOps;
import graphics.GraphicsFactory;
import graphics.PathBuilder;
import helpers.UiHelpers;

import java.util.Random;

// Petites fonctions partagées : identités, clés de chapitre, constantes
// et décors de fond (rayons, pixels).
public final class DecorationFactory implements ClickHandler {
    /**
     * mode selects the function: 0 and 3 return the Long or Double unchanged, 1 and 2 give chapter
     * keys, 4 gives π, 5 gives NaN, 6 and 8 draw rays, and 7 and the rest scatter pixels. The
     * input must match the cast for its mode.
     */
    public final int mode;

    public DecorationFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object handle(Object o) {
        switch (mode) {
            case 0: {
                long input = (Long) o;
                return input;
            }
            case 1:
                return Content.niveauKey((Chapter) o);
            case 2:
                return Content.orderKey((Chapter) o);
            case 3: {
                double input = (Double) o;
                return input;
            }
            case 4:
                return 3.141592653589793;
            case 5:
                return Double.NaN;
            case 6: {
                DrawScope DrawScope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(DrawScope, "$this$Canvas");
                long center = DrawScope.getCenter();
                // Ray length equals the shorter side of the canvas.
                float radius = SizeUtils.minSide(DrawScope.getSize());
                // There are 20 wedges every π/10, each π/20 wide, so they cover half the turn.
                // Consecutive wedges alternate between two fills by the parity of k.
                for (int k = 0; k < 20; k++) {
                    double angle = (k * Math.PI) / 10.0;
                    double ray = (Math.PI / 20);
                    PathBuilder builder = GraphicsFactory.newPath();
                    // Each wedge is a closed triangle: the center, a point at the angle, and a
                    // point at the angle plus the ray width.
                    builder.path.moveTo(OffsetUtils.x(center), OffsetUtils.y(center));
                    builder.lineTo(OffsetUtils.x(center) + ((float) (radius * Math.cos(angle))), OffsetUtils.y(center) + ((float) (radius * Math.sin(angle))));
                    builder.lineTo(OffsetUtils.x(center) + ((float) (radius * Math.cos(angle + ray))), OffsetUtils.y(center) + ((float) (radius * Math.sin(angle + ray))));
                    builder.path.close();
                    DrawScope.drawPath(DrawScope, builder, GraphicsFactory.solidColor((k % 2 == 0) ? 4278856240L : 4279509066L));
                }
                return ColorPalette.UNIT;
            }
            case 7: {
                DrawScope DrawScope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(DrawScope, "$this$Canvas");
                // The fixed seed 11 gives the same layout on every draw, so redraws do not shuffle
                // the pixels.
                Random random = new Random(11L);
                float pixel = DrawScope.toPx(7);
                for (int i = 0; i < 70; i++) {
                    // Colors cycle in list order by i % 4, so 70 pixels use the first two colors
                    // one extra time.
                    long color = ((ColorOps) ArrayUtils.asList(new ColorOps[]{
                            new ColorOps(Palette.yellow),
                            new ColorOps(Palette.black),
                            new ColorOps(Palette.green),
                            new ColorOps(Palette.orange)
                    }).get(i % 4)).value;
                    // Positions are scaled by the current width and height, so the pattern
                    // stretches with the canvas.
                    DrawScope.drawPixel(DrawScope, color,
                            UiHelpers.offset(
                                    random.nextFloat() * SizeUtils.width(DrawScope.getSize()),
                                    random.nextFloat() * SizeUtils.height(DrawScope.getSize())),
                            UiHelpers.sizeOf(pixel, pixel), 120);
                }
                return ColorPalette.UNIT;
            }
            case 8: {
                DrawScope DrawScope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(DrawScope, "$this$Canvas");
                long center = DrawScope.getCenter();
                float radius = SizeUtils.minSide(DrawScope.getSize());
                // There are 16 wedges every π/8, each π/16 wide, also covering half the turn.
                for (int k = 0; k < 16; k++) {
                    double angle = (k * Math.PI) / 8.0;
                    double ray = (Math.PI / 16);
                    PathBuilder builder = GraphicsFactory.newPath();
                    builder.path.moveTo(OffsetUtils.x(center), OffsetUtils.y(center));
                    builder.lineTo(OffsetUtils.x(center) + ((float) (radius * Math.cos(angle))), OffsetUtils.y(center) + ((float) (radius * Math.sin(angle))));
                    builder.lineTo(OffsetUtils.x(center) + ((float) (radius * Math.cos(angle + ray))), OffsetUtils.y(center) + ((float) (radius * Math.sin(angle + ray))));
                    builder.path.close();
                    DrawScope.drawPath(DrawScope, builder, GraphicsFactory.solidColor((k % 2 == 0) ? 4280161360L : 4280946784L));
                }
                return ColorPalette.UNIT;
            }
            default: {
                DrawScope DrawScope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(DrawScope, "$this$Canvas");
                // The fixed seed 3 keeps these 60 pixels of 8 units in the same places on every
                // draw.
                Random random = new Random(3L);
                float pixel = DrawScope.toPx(8);
                for (int i = 0; i < 60; i++) {
                    long color = ((ColorOps) ArrayUtils.asList(new ColorOps[]{
                            new ColorOps(Palette.yellow),
                            new ColorOps(Palette.black),
                            new ColorOps(Palette.magenta),
                            new ColorOps(Palette.green)
                    }).get(i % 4)).value;
                    DrawScope.drawPixel(DrawScope, color,
                            UiHelpers.offset(
                                    random.nextFloat() * SizeUtils.width(DrawScope.getSize()),
                                    random.nextFloat() * SizeUtils.height(DrawScope.getSize())),
                            UiHelpers.sizeOf(pixel, pixel), 120);
                }
                return ColorPalette.UNIT;
            }
        }
    }
}
