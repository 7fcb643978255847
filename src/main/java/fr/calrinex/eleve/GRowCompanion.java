/*
 * Returns GRow.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class GRowCompanion {
    public final KSerializer serializer() {
        return GRow.Companion.serializer();
    }
}
