/*
 * Returns Curve.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class CurveCompanion {
    public final KSerializer serializer() {
        return Curve.Companion.serializer();
    }
}
