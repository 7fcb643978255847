/*
 * Returns GChallenge.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class GChallengeCompanion {
    public final KSerializer serializer() {
        return GChallenge.Companion.serializer();
    }
}
