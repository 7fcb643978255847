/*
 * Returns GrimoirePool.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class GrimoirePoolCompanion {
    public final KSerializer serializer() {
        return GrimoirePool.Companion.serializer();
    }
}
