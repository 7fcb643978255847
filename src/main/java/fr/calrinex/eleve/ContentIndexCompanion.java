/*
 * Returns ContentIndex.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class ContentIndexCompanion {
    public final KSerializer serializer() {
        return ContentIndex.Companion.serializer();
    }
}
