package app.quiz;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

// Ramène la valeur reçue à une fraction de maxHp bornée à [0, 1], multipliée par scale.
public final class ScaledFloatMapper implements Function1 {
    public final BossFight fight;
    public final float scale;

    public ScaledFloatMapper(BossFight fight, float scale) {
        this.fight = fight;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object value) {
        float input = (Float) value;
        // Worked example: 30 with a maxHp of 120 gives 0.25 × scale. Inputs above maxHp give
        // scale, and negative inputs give 0.
        return RangesKt.coerceIn(input / fight.maxHp, 0.0f, 1.0f) * scale;
    }
}
