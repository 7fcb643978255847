package app.quiz;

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
import app.compose.KotlinText;

/**
 * Dispatches on kind: 0 evaluates a power of two functions at a point, any other kind draws the
 * graph, so the three fields change meaning with kind.
 */
public final class GraphRenderer implements Function1 {
    public final Object target;
    public final Object operand;
    public final Object extra;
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
                // The argument must be a Double here; the result is the boxed double from
                // calculate.
                value = calculate(((Double) value).doubleValue(), (Function1) state, (Function1) arg, (ExpressionParser) labels);
                break;
            default:
                W.d_2 scope = (W.d_2) value;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float padPx = scope.L(3);
                // The plot area is the canvas minus padPx on both sides, e.g. a 300-wide canvas
                // with padPx 9 gives gw 282.
                float gw = T.f_2.d(scope.e()) - 2 * padPx;
                float gh = T.f_2.b(scope.e()) - 2 * padPx;
                float strokePx = scope.L(3);
                long axisColor = Palette.gridColor;
                s0.J_2 labelStyle = new s0.J_2(axisColor, a.a_2.X(15), null, PixelComposables.pixelFontBold, 0L, 0, 0L, 16777180);
                GraphSpec graph = (GraphSpec) labels;
                // Grid lines sit only at integers inside the range, e.g. xmin -2.5 and xmax 3.2
                // give lines at -2 through 3; an empty range draws none.
                int k0 = (int) Math.ceil((double) graph.getXmin());
                int k1 = (int) Math.floor((double) graph.getXmax());
                if (k0 <= k1) {
                    while (true) {
                        W.d_2.I(scope, U.F_2.c(0xFF1C1C40L), b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, (double) k0), padPx), b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, (double) k0), padPx + gh), scope.L(1), null, 496);
                        // Exiting on equality keeps the counter from stepping past k1.
                        if (k0 == k1) {
                            break;
                        }
                        k0 += 1;
                    }
                }
                int l0 = (int) Math.ceil((double) graph.getYmin());
                int l1 = (int) Math.floor((double) graph.getYmax());
                if (l0 <= l1) {
                    while (true) {
                        W.d_2.I(scope, U.F_2.c(0xFF1C1C40L), b0.c_2.h(padPx, GraphScaleKt.graphY(padPx, graph, gh, (double) l0)), b0.c_2.h(padPx + gw, GraphScaleKt.graphY(padPx, graph, gh, (double) l0)), scope.L(1), null, 496);
                        if (l0 == l1) {
                            break;
                        }
                        l0 += 1;
                    }
                }
                // Each axis is drawn only when 0 lies inside the visible range.
                if (graph.getYmin() <= 0.0d && graph.getYmax() >= 0.0d) {
                    W.d_2.I(scope, Palette.gridColor, b0.c_2.h(padPx, GraphScaleKt.graphY(padPx, graph, gh, 0.0d)), b0.c_2.h(padPx + gw, GraphScaleKt.graphY(padPx, graph, gh, 0.0d)), scope.L(2), null, 496);
                }
                if (graph.getXmin() <= 0.0d && graph.getXmax() >= 0.0d) {
                    W.d_2.I(scope, Palette.gridColor, b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, 0.0d), padPx), b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, 0.0d), padPx + gh), scope.L(2), null, 496);
                }
                // Tick labels follow the x-axis when it is visible, otherwise they sit 16 units
                // above the bottom edge.
                float ya = 0.0f;
                if (graph.getYmin() <= 0.0d && graph.getYmax() >= 0.0d) {
                    ya = GraphScaleKt.graphY(padPx, graph, gh, 0.0d);
                } else {
                    ya = padPx + gh - scope.L(16);
                }

                float xa = 0.0f;
                // Likewise the y tick labels use the y-axis or fall back to the left padding.
                if (graph.getXmin() <= 0.0d && graph.getXmax() >= 0.0d) {
                    xa = GraphScaleKt.graphX(padPx, graph, gw, 0.0d);
                } else {
                    xa = padPx;
                }

                int m0 = (int) Math.ceil((double) graph.getXmin());
                int m1 = (int) Math.floor((double) graph.getXmax());
                if (m0 <= m1) {
                    while (true) {
                        // Zero gets no tick here; a single "0" label is drawn once after both
                        // loops.
                        if (m0 != 0) {
                            W.d_2.Q(scope, Palette.gridColor, b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, (double) m0) - scope.L(1), ya - scope.L(3)), b0.c_2.j(scope.L(2), scope.L(6)), 120);
                            KotlinText.drawText(scope, (s0.H_2) state, StringsKt.replace(String.valueOf(m0), '-', (char) 0x2212, false), b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, (double) m0) - scope.L(4), ya + scope.L(2)), labelStyle);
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
                            W.d_2.Q(scope, Palette.gridColor, b0.c_2.h(xa - scope.L(3), GraphScaleKt.graphY(padPx, graph, gh, (double) n0) - scope.L(1)), b0.c_2.j(scope.L(6), scope.L(2)), 120);
                            KotlinText.drawText(scope, (s0.H_2) state, StringsKt.replace(String.valueOf(n0), '-', (char) 0x2212, false), b0.c_2.h(xa + scope.L(4), GraphScaleKt.graphY(padPx, graph, gh, (double) n0) - scope.L(9)), labelStyle);
                        }
                        if (n0 == n1) {
                            break;
                        }
                        n0 += 1;
                    }
                }

                // Drawn even when neither axis is in range, at the fallback label position.
                KotlinText.drawText(scope, (s0.H_2) state, "0", b0.c_2.h(xa + scope.L(3), ya + scope.L(2)), labelStyle);

                Object lines = graph.getLines();
                for (Line line : ((List<Line>) lines)) {
                    // A near-zero run is treated as vertical, since the slope below would divide
                    // by it.
                    if (Math.abs(line.getX2() - line.getX1()) < 1.0E-12) {
                        float x = GraphScaleKt.graphX(padPx, graph, gw, line.getX1());
                        W.d_2.I(scope, Palette.colorOf(line.getColor()), b0.c_2.h(x, padPx), b0.c_2.h(x, padPx + gh), scope.L(2), U.E_2.a(new float[]{strokePx * 2, strokePx * 2}), 464);
                    } else {
                        // Lines are extended across the whole x range with y = slope*(x - x1) +
                        // y1, e.g. (0,1) to (2,5) gives slope 2 and y = -5 at xmin -3.
                        double slope = (line.getY2() - line.getY1()) / (line.getX2() - line.getX1());
                        W.d_2.I(scope, Palette.colorOf(line.getColor()), b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, graph.getXmin()), GraphScaleKt.graphY(padPx, graph, gh, (slope * (graph.getXmin() - line.getX1())) + line.getY1())), b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, graph.getXmax()), GraphScaleKt.graphY(padPx, graph, gh, (slope * (graph.getXmax() - line.getX1())) + line.getY1())), scope.L(2), U.E_2.a(new float[]{strokePx * 2, strokePx * 2}), 464);
                    }
                }

                List functions = (List) arg;
                Object tangents = graph.getTangents();
                for (Object element : (Iterable) tangents) {
                    Tangent it = (Tangent) element;
                    // When the lookup yields null the tangent is skipped.
                    Function1 fn = (Function1) CollectionsKt.getOrNull(functions, it.getCurve());
                    if (fn == null) {
                        continue;
                    }
                    // Central-difference slope at the tangent point
                    double h = 1.0E-5d;
                    double fPlus = ((Number) fn.invoke(it.getA() + h)).doubleValue();
                    double fMinus = ((Number) fn.invoke(it.getA() - h)).doubleValue();
                    // For x squared at a = 3 this gives about 6.
                    double slope = (fPlus - fMinus) / (2 * h);
                    double yA = ((Number) fn.invoke(it.getA())).doubleValue();
                    // Tangents use a dash of 2 and 1 stroke widths, unlike the 2 and 2 of plain
                    // lines.
                    W.d_2.I(scope, Palette.colorOf(it.getColor()), b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, graph.getXmin()), GraphScaleKt.graphY(padPx, graph, gh, (slope * (graph.getXmin() - it.getA())) + yA)), b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, graph.getXmax()), GraphScaleKt.graphY(padPx, graph, gh, (slope * (graph.getXmax() - it.getA())) + yA)), scope.L(2), U.E_2.a(new float[]{strokePx * 2, strokePx}), 464);
                }

                Object curves = graph.getCurves();
                int position = 0;
                for (Object item : (Iterable) curves) {
                    int nextIndex = position + 1;
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Curve curve = (Curve) item;
                    // Curves and functions are matched by index, so functions needs at least as
                    // many entries as curves or get throws.
                    Function1 fn2 = (Function1) functions.get(position);
                    long color = Palette.colorOf(curve.getColor());
                    float dx = strokePx;
                    // Twice as many steps as dx-wide columns, e.g. gw 300 and dx 3 give 200 steps
                    // and 201 samples, s running 0 to steps inclusive.
                    int steps = ((int) (gw / dx)) * 2;
                    int s = 0;
                    Object prev = null;
                    if (steps >= 0) {
                        while (true) {
                            double x5 = graph.getXmin() + ((graph.getXmax() - graph.getXmin()) * s) / steps;
                            double y5 = ((Number) fn2.invoke(x5)).doubleValue();
                            // Undefined samples and those more than twice the y range beyond a
                            // bound break the curve, e.g. ymin -5 and ymax 5 accept only y in
                            // [-25, 25].
                            if (Double.isNaN(y5) || Double.isInfinite(y5) || y5 > graph.getYmax() + (2 * (graph.getYmax() - graph.getYmin())) || y5 < graph.getYmin() - (2 * (graph.getYmax() - graph.getYmin()))) {
                                // Clearing prev stops the next valid sample from joining across
                                // the gap.
                                prev = null;
                            } else {
                                float px = (float) MathKt.roundToInt(GraphScaleKt.graphX(padPx, graph, gw, x5) / dx) * dx;
                                float py = (float) MathKt.roundToInt(GraphScaleKt.graphY(padPx, graph, gh, y5) / dx) * dx;
                                long current = b0.c_2.h(px, py);
                                // Samples that jump across the whole plot are not joined
                                if (prev != null && Math.abs(T.c_2.e(((T.c_2) prev).a) - py) < gh) {
                                    long dv = T.c_2.g(current, ((T.c_2) prev).a);
                                    // The gap length in dx units is the larger of the two axis
                                    // distances, at least 1, e.g. a 6 by 12 gap with dx 3 gives 4
                                    // steps.
                                    float dist = ((float) Math.max(Math.abs(T.c_2.d(dv)), Math.abs(T.c_2.e(dv)))) / dx;
                                    int lineSteps = ((int) dist);
                                    if (lineSteps < 1) lineSteps = 1;
                                    if (lineSteps >= 0) {
                                        int t = 0;
                                        // Fill the gap to the previous sample with pixel blocks
                                        while (true) {
                                            float sourceX = T.c_2.d(((T.c_2) prev).a);
                                            float dx5 = T.c_2.d(current) - T.c_2.d(((T.c_2) prev).a);
                                            float newX = (float) MathKt.roundToInt((dx5 * (float) t / (float) lineSteps + sourceX) / dx) * dx;
                                            float sourceY = T.c_2.e(((T.c_2) prev).a);
                                            float dy5 = T.c_2.e(current) - T.c_2.e(((T.c_2) prev).a);
                                            float newY = (float) MathKt.roundToInt((dy5 * (float) t / (float) lineSteps + sourceY) / dx) * dx;
                                            long pt = b0.c_2.h(newX, newY);
                                            // Blocks outside the plot height are dropped; the
                                            // upper limit keeps the whole block inside.
                                            if (T.c_2.e(pt) >= padPx && T.c_2.e(pt) <= padPx + gh - dx) {
                                                // Each block is centred on its point by the dx/2
                                                // offset.
                                                W.d_2.Q(scope, color, b0.c_2.h(T.c_2.d(pt) - dx / 2, T.c_2.e(pt) - dx / 2), b0.c_2.j(dx, dx), 120);
                                            }
                                            if (t == lineSteps) break;
                                            t += 1;
                                        }
                                    }
                                }
                                // prev advances only on accepted samples.
                                prev = new T.c_2(current);
                            }
                            if (s == steps) break;
                            s += 1;
                        }
                    }
                    // Labelled curves get their caption at a fixed spot near the top-left, in the
                    // curve's colour.
                    if (curve.getLabel().length() > 0) {
                        String labelText = "courbe de " + curve.getLabel();
                        long pos = b0.c_2.h(scope.L(6) + padPx, scope.L(4) + padPx);
                        s0.J_2 labelStyle2 = new s0.J_2(color, a.a_2.X(18), null, PixelComposables.pixelFontBold, 0L, 0, 0L, 16777180);
                        KotlinText.drawText(scope, (s0.H_2) state, labelText, pos, labelStyle2);
                    }
                    // Advanced for every curve, labelled or not, to keep the index aligned with
                    // functions.
                    position = nextIndex;
                }

                Object arrows = graph.getArrows();
                for (Object element2 : (Iterable) arrows) {
                    Arrow it = (Arrow) element2;
                    long color2 = Palette.colorOf(it.getColor());
                    long s2 = b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, it.getX1()), GraphScaleKt.graphY(padPx, graph, gh, it.getY1()));
                    long e2 = b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, it.getX2()), GraphScaleKt.graphY(padPx, graph, gh, it.getY2()));
                    W.d_2.I(scope, color2, s2, e2, scope.L(3), null, 496);
                    long dir = T.c_2.g(e2, s2);
                    float len = T.c_2.c(dir);
                    // The head needs a unit direction, so arrows shorter than one pixel on screen
                    // get only the shaft.
                    if (len > 1.0f) {
                        long ux = b0.c_2.h(T.c_2.d(dir) / len, T.c_2.e(dir) / len);
                        // nx is ux turned a quarter turn, used for the head's width and the label
                        // offset.
                        long nx = b0.c_2.h(-T.c_2.e(ux), T.c_2.d(ux));
                        float h2 = scope.L(12);
                        float w2 = scope.L(6);
                        U.h_2 p = U.F_2.e();
                        float tipX = T.c_2.d(e2);
                        float tipY = T.c_2.e(e2);
                        p.a.moveTo(tipX, tipY);
                        // The head's base lies h2 back from the tip along the shaft, w2 to each
                        // side of it.
                        float leftX = T.c_2.d(e2) - h2 * T.c_2.d(ux) + w2 * T.c_2.d(nx);
                        float leftY = T.c_2.e(e2) - h2 * T.c_2.e(ux) + w2 * T.c_2.e(nx);
                        float rightX = T.c_2.d(e2) - h2 * T.c_2.d(ux) - w2 * T.c_2.d(nx);
                        float rightY = T.c_2.e(e2) - h2 * T.c_2.e(ux) - w2 * T.c_2.e(nx);
                        p.b(leftX, leftY);
                        p.b(rightX, rightY);
                        p.a.close();
                        W.d_2.o(scope, p, color2);

                        if (it.getLabel().length() > 0) {
                            long mid = b0.c_2.h((T.c_2.d(s2) + T.c_2.d(e2)) / 2, (T.c_2.e(s2) + T.c_2.e(e2)) / 2);
                            // The label sits 14 units off the shaft's midpoint along the
                            // perpendicular.
                            long off = T.c_2.i(nx, scope.L(14));
                            long pos2 = T.c_2.h(mid, off);
                            String aT = it.getLabel();
                            long pos3 = b0.c_2.h(T.c_2.d(pos2) - scope.L(6), T.c_2.e(pos2) - scope.L(12));
                            s0.J_2 ls = new s0.J_2(color2, a.a_2.X(20), null, PixelComposables.pixelFontBold, 0L, 0, 0L, 16777180);
                            KotlinText.drawText(scope, (s0.H_2) state, aT, pos3, ls);
                        }
                    }
                }

                Object points = graph.getPoints();
                for (Object element3 : (Iterable) points) {
                    Pt it = (Pt) element3;
                    long pt2 = b0.c_2.h(GraphScaleKt.graphX(padPx, graph, gw, it.getX()), GraphScaleKt.graphY(padPx, graph, gh, it.getY()));
                    float r = scope.L(4);
                    long outlineColor = Palette.pointColor;
                    // The outline square is 2 larger than the centre on every side, drawn first so
                    // the centre covers its middle.
                    W.d_2.Q(scope, outlineColor, b0.c_2.h(T.c_2.d(pt2) - r - 2.0f, T.c_2.e(pt2) - r - 2.0f), b0.c_2.j(r * 2 + 4.0f, r * 2 + 4.0f), 120);
                    long centerColor = Palette.pointCenterColor;
                    W.d_2.Q(scope, centerColor, b0.c_2.h(T.c_2.d(pt2) - r, T.c_2.e(pt2) - r), b0.c_2.j(r * 2, r * 2), 120);
                    if (it.getLabel().length() > 0) {
                        String label = it.getLabel();
                        long pos4 = b0.c_2.h(T.c_2.d(pt2) + scope.L(6), T.c_2.e(pt2) - scope.L(22));
                        s0.J_2 ls = new s0.J_2(centerColor, a.a_2.X(18), null, PixelComposables.pixelFontBold, 0L, 0, 0L, 16777180);
                        KotlinText.drawText(scope, (s0.H_2) state, label, pos4, ls);
                    }
                }
                value = Unit.INSTANCE;
        }
        return value;
    }

    static private double calculate(double value, Function1 state, Function1 style, ExpressionParser config) {
        double base = ((Number) state.invoke(Double.valueOf(value))).doubleValue();
        double exp = ((Number) style.invoke(Double.valueOf(value))).doubleValue();
        // config must not be null; getClass throws NullPointerException otherwise.
        config.getClass();
        if (base < 0.0) {
            double floor = Math.rint(exp);
            int cmp = exp < floor ? -1 : (exp == floor ? 0 : 1);
        }
        // Math.pow gives NaN for a negative base with a non-integer exponent, e.g. base -8 with
        // exponent 0.5.
        return Math.pow(base, exp);
    }
}
