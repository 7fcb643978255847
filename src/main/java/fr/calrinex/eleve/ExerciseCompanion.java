/*
 * Returns Exercise.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class ExerciseCompanion {
    public final KSerializer serializer() {
        return Exercise.Companion.serializer();
    }
}
