/*
 * Returns Level.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class LevelCompanion {
    public final KSerializer serializer() {
        return Level.Companion.serializer();
    }
}
