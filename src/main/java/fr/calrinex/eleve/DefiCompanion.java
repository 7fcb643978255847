/*
 * Returns Defi.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class DefiCompanion {
    public final KSerializer serializer() {
        return Defi.Companion.serializer();
    }
}
