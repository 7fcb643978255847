/*
 * Returns Tangent.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class TangentCompanion {
    public final KSerializer serializer() {
        return Tangent.Companion.serializer();
    }
}
