/*
 * Returns GrimoireIndexEntry.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class GrimoireIndexEntryCompanion {
    public final KSerializer serializer() {
        return GrimoireIndexEntry.Companion.serializer();
    }
}
