/*
 * Returns IndexEntry.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class IndexEntryCompanion {
    public final KSerializer serializer() {
        return IndexEntry.Companion.serializer();
    }
}
