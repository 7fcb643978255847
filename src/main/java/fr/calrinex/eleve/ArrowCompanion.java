/*
 * Returns Arrow.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class ArrowCompanion {
    public final KSerializer serializer() {
        return Arrow.Companion.serializer();
    }
}
