/*
 * Returns DefiPool.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class DefiPoolCompanion {
    public final KSerializer serializer() {
        return DefiPool.Companion.serializer();
    }
}
