/*
 * Implements a single function object whose behaviour depends on kind: kind 0 turns a number x
 * into base(x) raised to exponent(x), and any other kind draws a GraphSpec onto a Compose
 * DrawScope. In drawing mode, target holds the GraphSpec, operand the TextMeasurer used for every
 * label, and extra the list of curve functions. That list is indexed in step with the spec's
 * curves and is also used by tangents. Drawing runs in a fixed order, so later layers paint over
 * earlier ones: integer grid, axes, ticks and labels, lines, tangents, pixel-snapped curves,
 * arrows, then points. Every data coordinate is mapped to pixels through GraphScaleKt.graphX or
 * graphY with the padded plot size.
 */
package app.quiz;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Geometry;
import app.compose.Graphics;
import app.compose.Texts;
import fr.calrinex.eleve.Arrow;
import fr.calrinex.eleve.Curve;
import fr.calrinex.eleve.GraphSpec;
import fr.calrinex.eleve.Line;
import fr.calrinex.eleve.Pt;
import fr.calrinex.eleve.Tangent;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

/**
 * The three Object fields are cast to different types depending on kind, so a mismatch between
 * kind and the stored objects fails with ClassCastException only when invoke runs.
 */
public final class GraphRenderer implements Function1 {
    /**
     * ExpressionParser when kind is 0, otherwise the GraphSpec to draw.
     */
    public final Object target;
    /**
     * Base function when kind is 0, otherwise the TextMeasurer passed to every drawText call.
     */
    public final Object operand;
    /**
     * Exponent function when kind is 0, otherwise the List of curve functions.
     */
    public final Object extra;
    /**
     * Selects the branch in invoke: 0 evaluates a power, every other value draws.
     */
    public final int kind;

    public GraphRenderer(Object target, Object operand, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.operand = operand;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        Object arg = this.extra;
        Object state = this.operand;
        Object labels = this.target;
        switch (this.kind) {
            case 0:
                // The Double argument is replaced by the power result, which is what invoke
                // returns for this kind.
                value = calculate(((Double) value).doubleValue(), (Function1) state, (Function1) arg, (ExpressionParser) labels);
                break;
            default:
                DrawScope scope = (DrawScope) value;
                // Kotlin null check on the Canvas receiver; a null scope throws here before
                // anything is drawn.
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float padPx = Graphics.toPx(scope, 3);
                // The plot area excludes padPx on each side, so data maps into padPx..padPx+gw and
                // padPx..padPx+gh; for example, a 300 px wide canvas with padPx 9 gives gw 282.
                float gw = Geometry.getWidth(Graphics.getSize(scope)) - 2 * padPx;
                float gh = Geometry.getHeight(Graphics.getSize(scope)) - 2 * padPx;
                // strokePx is both the dash unit for lines and the block size dx for curves.
                float strokePx = Graphics.toPx(scope, 3);
                long axisColor = Palette.gridColor;
                TextStyle labelStyle = Texts.TextStyle(axisColor, TextUnitKt.getSp(15), PixelComposables.pixelFontBold);
                GraphSpec graph = (GraphSpec) labels;
                // ceil and floor give the first and last integer x inside the range; for example,
                // xmin -2.5 and xmax 3.2 give k0 -2 and k1 3, so six lines are drawn. If no
                // integer fits, k0 > k1 and no line is drawn.
                int k0 = (int) Math.ceil((double) graph.getXmin());
                int k1 = (int) Math.floor((double) graph.getXmax());
                if (k0 <= k1) {
                    while (true) {
                        Graphics.drawLine(scope, ColorKt.Color(0xFF1C1C40L), OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, (double) k0), padPx), OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, (double) k0), padPx + gh), Graphics.toPx(scope, 1), null, 496);
                        if (k0 == k1) {
                            break;
                        }
                        k0 += 1;
                    }
                }
                // Same scheme for horizontal grid lines at integer y values.
                int l0 = (int) Math.ceil((double) graph.getYmin());
                int l1 = (int) Math.floor((double) graph.getYmax());
                if (l0 <= l1) {
                    while (true) {
                        Graphics.drawLine(scope, ColorKt.Color(0xFF1C1C40L), OffsetKt.Offset(padPx, GraphScaleKt.graphY(padPx, graph, gh, (double) l0)), OffsetKt.Offset(padPx + gw, GraphScaleKt.graphY(padPx, graph, gh, (double) l0)), Graphics.toPx(scope, 1), null, 496);
                        if (l0 == l1) {
                            break;
                        }
                        l0 += 1;
                    }
                }
                // Each axis is drawn, thicker than the grid, only when zero lies within that
                // range.
                if (graph.getYmin() <= 0.0d && graph.getYmax() >= 0.0d) {
                    Graphics.drawLine(scope, Palette.gridColor, OffsetKt.Offset(padPx, GraphScaleKt.graphY(padPx, graph, gh, 0.0d)), OffsetKt.Offset(padPx + gw, GraphScaleKt.graphY(padPx, graph, gh, 0.0d)), Graphics.toPx(scope, 2), null, 496);
                }
                if (graph.getXmin() <= 0.0d && graph.getXmax() >= 0.0d) {
                    Graphics.drawLine(scope, Palette.gridColor, OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, 0.0d), padPx), OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, 0.0d), padPx + gh), Graphics.toPx(scope, 2), null, 496);
                }
                // ya is where x ticks and labels sit: on the x axis when it is visible, otherwise
                // toPx(16) above the plot's bottom edge.
                float ya = 0.0f;
                if (graph.getYmin() <= 0.0d && graph.getYmax() >= 0.0d) {
                    ya = GraphScaleKt.graphY(padPx, graph, gh, 0.0d);
                } else {
                    ya = padPx + gh - Graphics.toPx(scope, 16);
                }

                // xa likewise places y ticks on the y axis when it is visible, otherwise on the
                // left edge of the plot.
                float xa = 0.0f;
                if (graph.getXmin() <= 0.0d && graph.getXmax() >= 0.0d) {
                    xa = GraphScaleKt.graphX(padPx, graph, gw, 0.0d);
                } else {
                    xa = padPx;
                }

                int m0 = (int) Math.ceil((double) graph.getXmin());
                int m1 = (int) Math.floor((double) graph.getXmax());
                if (m0 <= m1) {
                    while (true) {
                        // Zero is skipped in both tick loops so that a single 0 label is drawn
                        // afterwards.
                        if (m0 != 0) {
                            // Tick is a 2-wide, 6-tall rectangle centred on the integer's x
                            // position and on ya.
                            Graphics.drawRect(scope, Palette.gridColor, OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, (double) m0) - Graphics.toPx(scope, 1), ya - Graphics.toPx(scope, 3)), SizeKt.Size(Graphics.toPx(scope, 2), Graphics.toPx(scope, 6)), 120);
                            // Hyphen-minus is replaced by the Unicode minus sign U+2212 in
                            // negative labels.
                            Texts.drawText(scope, (TextMeasurer) state, StringsKt.replace(String.valueOf(m0), '-', (char) 0x2212, false), OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, (double) m0) - Graphics.toPx(scope, 4), ya + Graphics.toPx(scope, 2)), labelStyle);
                        }
                        if (m0 == m1) {
                            break;
                        }
                        m0 += 1;
                    }
                }

                int n0 = (int) Math.ceil((double) graph.getYmin());
                int n1 = (int) Math.floor((double) graph.getYmax());
                if (n0 <= n1) {
                    while (true) {
                        if (n0 != 0) {
                            // Horizontal tick, 6 wide and 2 tall, centred on xa and the integer's
                            // y position; the label goes to its right and is raised by 9.
                            Graphics.drawRect(scope, Palette.gridColor, OffsetKt.Offset(xa - Graphics.toPx(scope, 3), GraphScaleKt.graphY(padPx, graph, gh, (double) n0) - Graphics.toPx(scope, 1)), SizeKt.Size(Graphics.toPx(scope, 6), Graphics.toPx(scope, 2)), 120);
                            Texts.drawText(scope, (TextMeasurer) state, StringsKt.replace(String.valueOf(n0), '-', (char) 0x2212, false), OffsetKt.Offset(xa + Graphics.toPx(scope, 4), GraphScaleKt.graphY(padPx, graph, gh, (double) n0) - Graphics.toPx(scope, 9)), labelStyle);
                        }
                        if (n0 == n1) {
                            break;
                        }
                        n0 += 1;
                    }
                }

                // The origin label is drawn even when an axis is hidden, in which case it lands at
                // the fallback corner given by xa and ya.
                Texts.drawText(scope, (TextMeasurer) state, "0", OffsetKt.Offset(xa + Graphics.toPx(scope, 3), ya + Graphics.toPx(scope, 2)), labelStyle);

                Object lines = graph.getLines();
                for (Line line : ((List<Line>) lines)) {
                    // Endpoints sharing x within 1e-12 form a vertical line; it is drawn full
                    // height at x1, so the slope division is never reached.
                    if (Math.abs(line.getX2() - line.getX1()) < 1.0E-12) {
                        float x = GraphScaleKt.graphX(padPx, graph, gw, line.getX1());
                        Graphics.drawLine(scope, Palette.colorOf(line.getColor()), OffsetKt.Offset(x, padPx), OffsetKt.Offset(x, padPx + gh), Graphics.toPx(scope, 2), PathEffect.Companion.dashPathEffect(new float[]{strokePx * 2, strokePx * 2}, 0.0F), 464);
                    } else {
                        // Other lines are extended across the whole x range using point-slope
                        // form; for example, points (0,1) and (2,5) give slope 2, so with xmin -3
                        // the left end is at y = 2·(-3-0)+1 = -5.
                        double slope = (line.getY2() - line.getY1()) / (line.getX2() - line.getX1());
                        Graphics.drawLine(scope, Palette.colorOf(line.getColor()), OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, graph.getXmin()), GraphScaleKt.graphY(padPx, graph, gh, (slope * (graph.getXmin() - line.getX1())) + line.getY1())), OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, graph.getXmax()), GraphScaleKt.graphY(padPx, graph, gh, (slope * (graph.getXmax() - line.getX1())) + line.getY1())), Graphics.toPx(scope, 2), PathEffect.Companion.dashPathEffect(new float[]{strokePx * 2, strokePx * 2}, 0.0F), 464);
                    }
                }

                List functions = (List) arg;
                Object tangents = graph.getTangents();
                for (Object element : (Iterable) tangents) {
                    Tangent it = (Tangent) element;
                    // getOrNull makes a tangent whose curve index has no function be skipped
                    // instead of throwing.
                    Function1 fn = (Function1) CollectionsKt.getOrNull(functions, it.getCurve());
                    if (fn == null) {
                        continue;
                    }
                    // Central-difference slope at the tangent point
                    double h = 1.0E-5d;
                    double fPlus = ((Number) fn.invoke(it.getA() + h)).doubleValue();
                    double fMinus = ((Number) fn.invoke(it.getA() - h)).doubleValue();
                    // For example, f(x)=x² at a=1 gives (1.00001² − 0.99999²)/2e-5 = 2.
                    double slope = (fPlus - fMinus) / (2 * h);
                    double yA = ((Number) fn.invoke(it.getA())).doubleValue();
                    // The tangent is extended from xmin to xmax through (a, f(a)); its dash is
                    // 2·strokePx on and strokePx off, unlike the equal dashes of lines.
                    Graphics.drawLine(scope, Palette.colorOf(it.getColor()), OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, graph.getXmin()), GraphScaleKt.graphY(padPx, graph, gh, (slope * (graph.getXmin() - it.getA())) + yA)), OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, graph.getXmax()), GraphScaleKt.graphY(padPx, graph, gh, (slope * (graph.getXmax() - it.getA())) + yA)), Graphics.toPx(scope, 2), PathEffect.Companion.dashPathEffect(new float[]{strokePx * 2, strokePx}, 0.0F), 464);
                }

                Object curves = graph.getCurves();
                int position = 0;
                for (Object item : (Iterable) curves) {
                    int nextIndex = position + 1;
                    // Kotlin-style indexed iteration guard; position only goes negative after int
                    // overflow.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Curve curve = (Curve) item;
                    // Curves and functions are paired by position; get throws if the list is
                    // shorter than the curves, unlike the getOrNull used for tangents.
                    Function1 fn2 = (Function1) functions.get(position);
                    long color = Palette.colorOf(curve.getColor());
                    float dx = strokePx;
                    // Takes two samples per block width across the plot; for example, gw 282 and
                    // dx 9 give 31 blocks, so 62 steps and 63 samples including both ends.
                    int steps = ((int) (gw / dx)) * 2;
                    int s = 0;
                    Object prev = null;
                    if (steps >= 0) {
                        while (true) {
                            // Spreads samples evenly from xmin (s = 0) to xmax (s = steps).
                            double x5 = graph.getXmin() + ((graph.getXmax() - graph.getXmin()) * s) / steps;
                            double y5 = ((Number) fn2.invoke(x5)).doubleValue();
                            // A sample breaks the curve by clearing prev when it is NaN, infinite,
                            // or more than two range heights beyond the y limits; for example,
                            // with y in [-5, 5], values above 25 or below -25 are dropped.
                            if (Double.isNaN(y5) || Double.isInfinite(y5) || y5 > graph.getYmax() + (2 * (graph.getYmax() - graph.getYmin())) || y5 < graph.getYmin() - (2 * (graph.getYmax() - graph.getYmin()))) {
                                prev = null;
                            } else {
                                // Pixel positions are snapped to the dx grid so the curve appears
                                // as aligned blocks; for example, dx 9 and x 40 give round(4.44) =
                                // 4, so 36.
                                float px = (float) MathKt.roundToInt(GraphScaleKt.graphX(padPx, graph, gw, x5) / dx) * dx;
                                float py = (float) MathKt.roundToInt(GraphScaleKt.graphY(padPx, graph, gh, y5) / dx) * dx;
                                long current = OffsetKt.Offset(px, py);
                                // Samples that jump across the whole plot are not joined
                                if (prev != null && Math.abs(Geometry.getY(Geometry.unboxOffset((Offset) prev)) - py) < gh) {
                                    // The larger of the horizontal and vertical gaps, in blocks,
                                    // sets the number of interpolation steps, with a minimum of
                                    // one so neighbouring samples still paint both ends.
                                    long dv = Geometry.minus(current, Geometry.unboxOffset((Offset) prev));
                                    float dist = ((float) Math.max(Math.abs(Geometry.getX(dv)), Math.abs(Geometry.getY(dv)))) / dx;
                                    int lineSteps = ((int) dist);
                                    if (lineSteps < 1) lineSteps = 1;
                                    if (lineSteps >= 0) {
                                        int t = 0;
                                        // Fill the gap to the previous sample with pixel blocks
                                        while (true) {
                                            float sourceX = Geometry.getX(Geometry.unboxOffset((Offset) prev));
                                            float dx5 = Geometry.getX(current) - Geometry.getX(Geometry.unboxOffset((Offset) prev));
                                            // Linear interpolation from prev towards current at
                                            // fraction t/lineSteps, snapped again to the grid; t
                                            // runs 0..lineSteps inclusive, so the previous sample
                                            // is painted again too.
                                            float newX = (float) MathKt.roundToInt((dx5 * (float) t / (float) lineSteps + sourceX) / dx) * dx;
                                            float sourceY = Geometry.getY(Geometry.unboxOffset((Offset) prev));
                                            float dy5 = Geometry.getY(current) - Geometry.getY(Geometry.unboxOffset((Offset) prev));
                                            float newY = (float) MathKt.roundToInt((dy5 * (float) t / (float) lineSteps + sourceY) / dx) * dx;
                                            long pt = OffsetKt.Offset(newX, newY);
                                            // Only y is clipped: blocks must lie between the top
                                            // pad and one block above the plot's bottom edge.
                                            if (Geometry.getY(pt) >= padPx && Geometry.getY(pt) <= padPx + gh - dx) {
                                                // Each block is a dx-sized square centred on the
                                                // snapped point.
                                                Graphics.drawRect(scope, color, OffsetKt.Offset(Geometry.getX(pt) - dx / 2, Geometry.getY(pt) - dx / 2), SizeKt.Size(dx, dx), 120);
                                            }
                                            if (t == lineSteps) break;
                                            t += 1;
                                        }
                                    }
                                }
                                // Boxed so that null can mean there is no previous sample to join.
                                prev = Geometry.boxOffset(current);
                            }
                            if (s == steps) break;
                            s += 1;
                        }
                    }
                    // A non-empty label is drawn in the curve's colour at one fixed position near
                    // the top-left of the plot, whatever the curve's index.
                    if (curve.getLabel().length() > 0) {
                        String labelText = "courbe de " + curve.getLabel();
                        long pos = OffsetKt.Offset(Graphics.toPx(scope, 6) + padPx, Graphics.toPx(scope, 4) + padPx);
                        TextStyle labelStyle2 = Texts.TextStyle(color, TextUnitKt.getSp(18), PixelComposables.pixelFontBold);
                        Texts.drawText(scope, (TextMeasurer) state, labelText, pos, labelStyle2);
                    }
                    position = nextIndex;
                }

                Object arrows = graph.getArrows();
                for (Object element2 : (Iterable) arrows) {
                    Arrow it = (Arrow) element2;
                    long color2 = Palette.colorOf(it.getColor());
                    // Start and end are mapped from data to pixels; the shaft is drawn first, with
                    // no dash.
                    long s2 = OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, it.getX1()), GraphScaleKt.graphY(padPx, graph, gh, it.getY1()));
                    long e2 = OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, it.getX2()), GraphScaleKt.graphY(padPx, graph, gh, it.getY2()));
                    Graphics.drawLine(scope, color2, s2, e2, Graphics.toPx(scope, 3), null, 496);
                    // ux is the unit direction from start to end, and nx is ux rotated a quarter
                    // turn; arrows shorter than one pixel get no head or label, which avoids
                    // dividing by a near-zero length.
                    long dir = Geometry.minus(e2, s2);
                    float len = Geometry.getDistance(dir);
                    if (len > 1.0f) {
                        long ux = OffsetKt.Offset(Geometry.getX(dir) / len, Geometry.getY(dir) / len);
                        long nx = OffsetKt.Offset(-Geometry.getY(ux), Geometry.getX(ux));
                        float h2 = Graphics.toPx(scope, 12);
                        float w2 = Graphics.toPx(scope, 6);
                        Path p = AndroidPath_androidKt.Path();
                        float tipX = Geometry.getX(e2);
                        float tipY = Geometry.getY(e2);
                        p.moveTo(tipX, tipY);
                        // The head's base corners lie h2 back from the tip along ux and w2 to
                        // either side along nx, forming a filled triangle.
                        float leftX = Geometry.getX(e2) - h2 * Geometry.getX(ux) + w2 * Geometry.getX(nx);
                        float leftY = Geometry.getY(e2) - h2 * Geometry.getY(ux) + w2 * Geometry.getY(nx);
                        float rightX = Geometry.getX(e2) - h2 * Geometry.getX(ux) - w2 * Geometry.getX(nx);
                        float rightY = Geometry.getY(e2) - h2 * Geometry.getY(ux) - w2 * Geometry.getY(nx);
                        p.lineTo(leftX, leftY);
                        p.lineTo(rightX, rightY);
                        p.close();
                        Graphics.drawPath(scope, p, color2);

                        if (it.getLabel().length() > 0) {
                            long mid = OffsetKt.Offset((Geometry.getX(s2) + Geometry.getX(e2)) / 2, (Geometry.getY(s2) + Geometry.getY(e2)) / 2);
                            // The label is pushed toPx(14) along the normal from the shaft's
                            // midpoint, then shifted by 6 and 12 to offset the text's top-left
                            // origin.
                            long off = Geometry.times(nx, Graphics.toPx(scope, 14));
                            long pos2 = Geometry.plus(mid, off);
                            String arrowLabel = it.getLabel();
                            long pos3 = OffsetKt.Offset(Geometry.getX(pos2) - Graphics.toPx(scope, 6), Geometry.getY(pos2) - Graphics.toPx(scope, 12));
                            TextStyle ls = Texts.TextStyle(color2, TextUnitKt.getSp(20), PixelComposables.pixelFontBold);
                            Texts.drawText(scope, (TextMeasurer) state, arrowLabel, pos3, ls);
                        }
                    }
                }

                Object points = graph.getPoints();
                for (Object element3 : (Iterable) points) {
                    Pt it = (Pt) element3;
                    // Points are drawn last, so they sit above curves and arrows.
                    long pt2 = OffsetKt.Offset(GraphScaleKt.graphX(padPx, graph, gw, it.getX()), GraphScaleKt.graphY(padPx, graph, gh, it.getY()));
                    float r = Graphics.toPx(scope, 4);
                    long outlineColor = Palette.pointColor;
                    // The marker is two squares: an outline square 2 px larger on every side
                    // first, then the centre square of side 2r on top.
                    Graphics.drawRect(scope, outlineColor, OffsetKt.Offset(Geometry.getX(pt2) - r - 2.0f, Geometry.getY(pt2) - r - 2.0f), SizeKt.Size(r * 2 + 4.0f, r * 2 + 4.0f), 120);
                    long centerColor = Palette.pointCenterColor;
                    Graphics.drawRect(scope, centerColor, OffsetKt.Offset(Geometry.getX(pt2) - r, Geometry.getY(pt2) - r), SizeKt.Size(r * 2, r * 2), 120);
                    if (it.getLabel().length() > 0) {
                        String label = it.getLabel();
                        // The label starts to the right of the marker and is raised toPx(22) so it
                        // sits above the point.
                        long pos4 = OffsetKt.Offset(Geometry.getX(pt2) + Graphics.toPx(scope, 6), Geometry.getY(pt2) - Graphics.toPx(scope, 22));
                        TextStyle ls = Texts.TextStyle(centerColor, TextUnitKt.getSp(18), PixelComposables.pixelFontBold);
                        Texts.drawText(scope, (TextMeasurer) state, label, pos4, ls);
                    }
                }
                // Drawing mode returns Unit, since the Canvas lambda produces no value.
                value = Unit.INSTANCE;
        }
        return value;
    }

    /**
     * Evaluates both functions at x and returns Math.pow(base, exp); for a negative base with a
     * non-integer exponent, such as (-8)^0.5, Math.pow returns NaN.
     */
    static private double calculate(double x, Function1 baseFunction, Function1 exponentFunction, ExpressionParser parser) {
        double base = ((Number) baseFunction.invoke(Double.valueOf(x))).doubleValue();
        double exp = ((Number) exponentFunction.invoke(Double.valueOf(x))).doubleValue();
        // parser must not be null; getClass throws NullPointerException otherwise.
        parser.getClass();
        if (base < 0.0) {
            double floor = Math.rint(exp);
            int cmp = exp < floor ? -1 : (exp == floor ? 0 : 1);
        }
        // NaN, infinite and huge results pass through unchanged; the curve loop in invoke treats
        // such samples as gaps.
        return Math.pow(base, exp);
    }
}
