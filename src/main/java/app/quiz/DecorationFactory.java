package app.quiz;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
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
    public final Object invoke(Object o) {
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
                W.d_2 DrawScope = (W.d_2) o;
                Intrinsics.checkNotNullParameter(DrawScope, "$this$Canvas");
                long center = OffsetKt.Offset(T.f_2.d(DrawScope.e()) / 2, T.f_2.b(DrawScope.e()) / 2);
                // Ray length equals the shorter side of the canvas.
                float radius = Math.min(T.f_2.d(DrawScope.e()), T.f_2.b(DrawScope.e()));
                // There are 20 wedges every π/10, each π/20 wide, so they cover half the turn.
                // Consecutive wedges alternate between two fills by the parity of k.
                for (int k = 0; k < 20; k++) {
                    double angle = (k * Math.PI) / 10.0;
                    double ray = (Math.PI / 20);
                    U.h_2 builder = U.F_2.e();
                    // Each wedge is a closed triangle: the center, a point at the angle, and a
                    // point at the angle plus the ray width.
                    builder.a.moveTo(T.c_2.d(center), T.c_2.e(center));
                    builder.b(T.c_2.d(center) + ((float) (radius * Math.cos(angle))), T.c_2.e(center) + ((float) (radius * Math.sin(angle))));
                    builder.b(T.c_2.d(center) + ((float) (radius * Math.cos(angle + ray))), T.c_2.e(center) + ((float) (radius * Math.sin(angle + ray))));
                    builder.a.close();
                    W.d_2.o(DrawScope, builder, ((k % 2 == 0) ? 4278856240L : 4279509066L));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                W.d_2 DrawScope = (W.d_2) o;
                Intrinsics.checkNotNullParameter(DrawScope, "$this$Canvas");
                // The fixed seed 11 gives the same layout on every draw, so redraws do not shuffle
                // the pixels.
                Random random = new Random(11L);
                float pixel = DrawScope.L(7);
                for (int i = 0; i < 70; i++) {
                    // Colors cycle in list order by i % 4, so 70 pixels use the first two colors
                    // one extra time.
                    long color = ((U.r_2) CollectionsKt.listOf(new U.r_2[]{
                            new U.r_2(Palette.yellow),
                            new U.r_2(Palette.black),
                            new U.r_2(Palette.green),
                            new U.r_2(Palette.orange)
                    }).get(i % 4)).a_3;
                    // Positions are scaled by the current width and height, so the pattern
                    // stretches with the canvas.
                    W.d_2.Q(DrawScope, color,
                            OffsetKt.Offset(
                                    random.nextFloat() * T.f_2.d(DrawScope.e()),
                                    random.nextFloat() * T.f_2.b(DrawScope.e())),
                            SizeKt.Size(pixel, pixel), 120);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                W.d_2 DrawScope = (W.d_2) o;
                Intrinsics.checkNotNullParameter(DrawScope, "$this$Canvas");
                long center = OffsetKt.Offset(T.f_2.d(DrawScope.e()) / 2, T.f_2.b(DrawScope.e()) / 2);
                float radius = Math.min(T.f_2.d(DrawScope.e()), T.f_2.b(DrawScope.e()));
                // There are 16 wedges every π/8, each π/16 wide, also covering half the turn.
                for (int k = 0; k < 16; k++) {
                    double angle = (k * Math.PI) / 8.0;
                    double ray = (Math.PI / 16);
                    U.h_2 builder = U.F_2.e();
                    builder.a.moveTo(T.c_2.d(center), T.c_2.e(center));
                    builder.b(T.c_2.d(center) + ((float) (radius * Math.cos(angle))), T.c_2.e(center) + ((float) (radius * Math.sin(angle))));
                    builder.b(T.c_2.d(center) + ((float) (radius * Math.cos(angle + ray))), T.c_2.e(center) + ((float) (radius * Math.sin(angle + ray))));
                    builder.a.close();
                    W.d_2.o(DrawScope, builder, ((k % 2 == 0) ? 4280161360L : 4280946784L));
                }
                return Unit.INSTANCE;
            }
            default: {
                W.d_2 DrawScope = (W.d_2) o;
                Intrinsics.checkNotNullParameter(DrawScope, "$this$Canvas");
                // The fixed seed 3 keeps these 60 pixels of 8 units in the same places on every
                // draw.
                Random random = new Random(3L);
                float pixel = DrawScope.L(8);
                for (int i = 0; i < 60; i++) {
                    long color = ((U.r_2) CollectionsKt.listOf(new U.r_2[]{
                            new U.r_2(Palette.yellow),
                            new U.r_2(Palette.black),
                            new U.r_2(Palette.magenta),
                            new U.r_2(Palette.green)
                    }).get(i % 4)).a_3;
                    W.d_2.Q(DrawScope, color,
                            OffsetKt.Offset(
                                    random.nextFloat() * T.f_2.d(DrawScope.e()),
                                    random.nextFloat() * T.f_2.b(DrawScope.e())),
                            SizeKt.Size(pixel, pixel), 120);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
