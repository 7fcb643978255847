/*
 * Returns Line.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class LineCompanion {
    public final KSerializer serializer() {
        return Line.Companion.serializer();
    }
}
