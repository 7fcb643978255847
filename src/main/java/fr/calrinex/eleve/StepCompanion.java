/*
 * Returns Step.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class StepCompanion {
    public final KSerializer serializer() {
        return Step.Companion.serializer();
    }
}
