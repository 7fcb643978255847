/*
 * Returns Pt.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class PtCompanion {
    public final KSerializer serializer() {
        return Pt.Companion.serializer();
    }
}
