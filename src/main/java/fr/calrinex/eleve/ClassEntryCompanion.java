/*
 * Returns ClassEntry.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class ClassEntryCompanion {
    public final KSerializer serializer() {
        return ClassEntry.Companion.serializer();
    }
}
