/*
 * Implements Function1 as one class whose behaviour is fixed by the mode given at construction.
 * Modes 0 and 3 return their Long or Double argument unchanged, and 1 and 2 map a Chapter to
 * Content's niveau key or order key. Modes 4 and 5 ignore the argument and return pi and NaN.
 * Modes 6 and 8 treat the argument as a Canvas DrawScope and paint alternating-color wedges
 * radiating from its center. Mode 7 and any other value scatter seeded colored squares over the
 * canvas.
 */
package app.quiz;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.compose.Geometry;
import app.compose.Graphics;
import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.Content;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

// Petites fonctions partagées : identités, clés de chapitre, constantes
// et décors de fond (rayons, pixels).
public final class DecorationFactory implements Function1 {
    public final int mode;

    public DecorationFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0: {
                // The unboxing cast means a non-Long argument fails with ClassCastException and a
                // null one with NullPointerException. Mode 3 behaves the same way for Double.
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
                // The argument is not read, so any value, including null, yields pi.
                return 3.141592653589793;
            case 5:
                return Double.NaN;
            case 6: {
                DrawScope scope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // The center is half the width and half the height of the current draw size,
                // recomputed on each draw, so the pattern follows resizes.
                long center = OffsetKt.Offset(Geometry.getWidth(Graphics.getSize(scope)) / 2, Geometry.getHeight(Graphics.getSize(scope)) / 2);
                // The radius is the full smaller side, twice the distance from the center to the
                // nearest edge. The wedges therefore reach at least past that edge, and for a
                // square canvas past every edge.
                float radius = Math.min(Geometry.getWidth(Graphics.getSize(scope)), Geometry.getHeight(Graphics.getSize(scope)));
                for (int k = 0; k < 20; k++) {
                    // Twenty wedges start every pi/10 (18 degrees), and each spans pi/20 (9
                    // degrees). Wedges and equal empty gaps alternate around the full circle.
                    double angle = (k * Math.PI) / 10.0;
                    double ray = (Math.PI / 20);
                    Path builder = AndroidPath_androidKt.Path();
                    builder.moveTo(Geometry.getX(center), Geometry.getY(center));
                    builder.lineTo(Geometry.getX(center) + ((float) (radius * Math.cos(angle))), Geometry.getY(center) + ((float) (radius * Math.sin(angle))));
                    builder.lineTo(Geometry.getX(center) + ((float) (radius * Math.cos(angle + ray))), Geometry.getY(center) + ((float) (radius * Math.sin(angle + ray))));
                    builder.close();
                    // Even and odd k take two different fixed colors, so neighboring wedges
                    // alternate.
                    Graphics.drawPath(scope, builder, ((k % 2 == 0) ? 4278856240L : 4279509066L));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                DrawScope scope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // The fixed seed 11 yields the same 70 positions on every draw, so the scattered
                // squares stay put across redraws instead of flickering.
                Random random = new Random(11L);
                float pixel = Graphics.toPx(scope, 7);
                for (int i = 0; i < 70; i++) {
                    // i % 4 cycles through the four palette colors in order. Square 5, for
                    // example, takes the second color, black.
                    long color = Graphics.unboxColor((Color) CollectionsKt.listOf(new Color[]{
                            Graphics.boxColor(Palette.yellow),
                            Graphics.boxColor(Palette.black),
                            Graphics.boxColor(Palette.green),
                            Graphics.boxColor(Palette.orange)
                    }).get(i % 4));
                    // Each square's top-left corner is a random fraction of the width and height.
                    // Its side is 7 density units converted to pixels.
                    Graphics.drawRect(scope, color,
                            OffsetKt.Offset(
                                    random.nextFloat() * Geometry.getWidth(Graphics.getSize(scope)),
                                    random.nextFloat() * Geometry.getHeight(Graphics.getSize(scope))),
                            SizeKt.Size(pixel, pixel), 120);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                DrawScope scope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                long center = OffsetKt.Offset(Geometry.getWidth(Graphics.getSize(scope)) / 2, Geometry.getHeight(Graphics.getSize(scope)) / 2);
                float radius = Math.min(Geometry.getWidth(Graphics.getSize(scope)), Geometry.getHeight(Graphics.getSize(scope)));
                // Same wedge drawing as mode 6 with sixteen rays. Each starts every pi/8 (22.5
                // degrees) and spans pi/16 (11.25 degrees), again half the step, with a different
                // pair of colors.
                for (int k = 0; k < 16; k++) {
                    double angle = (k * Math.PI) / 8.0;
                    double ray = (Math.PI / 16);
                    Path builder = AndroidPath_androidKt.Path();
                    builder.moveTo(Geometry.getX(center), Geometry.getY(center));
                    builder.lineTo(Geometry.getX(center) + ((float) (radius * Math.cos(angle))), Geometry.getY(center) + ((float) (radius * Math.sin(angle))));
                    builder.lineTo(Geometry.getX(center) + ((float) (radius * Math.cos(angle + ray))), Geometry.getY(center) + ((float) (radius * Math.sin(angle + ray))));
                    builder.close();
                    Graphics.drawPath(scope, builder, ((k % 2 == 0) ? 4280161360L : 4280946784L));
                }
                return Unit.INSTANCE;
            }
            default: {
                DrawScope scope = (DrawScope) o;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // Seed 3 gives its own fixed layout of 60 squares, 8 density units wide. The
                // palette swaps orange for magenta and orders the colors differently from mode 7.
                Random random = new Random(3L);
                float pixel = Graphics.toPx(scope, 8);
                for (int i = 0; i < 60; i++) {
                    long color = Graphics.unboxColor((Color) CollectionsKt.listOf(new Color[]{
                            Graphics.boxColor(Palette.yellow),
                            Graphics.boxColor(Palette.black),
                            Graphics.boxColor(Palette.magenta),
                            Graphics.boxColor(Palette.green)
                    }).get(i % 4));
                    Graphics.drawRect(scope, color,
                            OffsetKt.Offset(
                                    random.nextFloat() * Geometry.getWidth(Graphics.getSize(scope)),
                                    random.nextFloat() * Geometry.getHeight(Graphics.getSize(scope))),
                            SizeKt.Size(pixel, pixel), 120);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
