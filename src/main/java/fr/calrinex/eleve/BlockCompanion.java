/*
 * Returns Block.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class BlockCompanion {
    public final KSerializer serializer() {
        return Block.Companion.serializer();
    }
}
