/*
 * Returns DefiIndexEntry.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class DefiIndexEntryCompanion {
    public final KSerializer serializer() {
        return DefiIndexEntry.Companion.serializer();
    }
}
