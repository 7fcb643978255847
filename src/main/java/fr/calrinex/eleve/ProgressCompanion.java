/*
 * Returns Progress.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class ProgressCompanion {
    public final KSerializer serializer() {
        return Progress.Companion.serializer();
    }
}
