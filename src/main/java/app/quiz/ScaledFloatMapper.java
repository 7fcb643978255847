package app.quiz;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

// Ramène la valeur reçue à une fraction de startHp bornée à [0, 1], multipliée par scale.
public final class ScaledFloatMapper implements Function1 {
    public final BossFight size;
    public final float scale;

    public ScaledFloatMapper(BossFight size, float scale) {
        this.size = size;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object f) {
        float input = (Float) f;
        // Worked example: 30 with a startHp of 120 gives 0.25 × scale. Inputs above startHp give
        // scale, and negative inputs give 0.
        return RangesKt.coerceIn(input / size.maxHp, 0.0f, 1.0f) * scale;
    }
}
