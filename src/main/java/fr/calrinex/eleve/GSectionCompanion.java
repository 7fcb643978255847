/*
 * Returns GSection.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class GSectionCompanion {
    public final KSerializer serializer() {
        return GSection.Companion.serializer();
    }
}
