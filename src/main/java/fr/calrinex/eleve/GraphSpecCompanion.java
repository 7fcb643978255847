/*
 * Returns GraphSpec.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class GraphSpecCompanion {
    public final KSerializer serializer() {
        return GraphSpec.Companion.serializer();
    }
}
