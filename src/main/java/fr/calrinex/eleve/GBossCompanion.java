/*
 * Returns GBoss.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class GBossCompanion {
    public final KSerializer serializer() {
        return GBoss.Companion.serializer();
    }
}
