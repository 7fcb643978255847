/*
 * Returns Content.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class ContentCompanion {
    public final KSerializer serializer() {
        return Content.Companion.serializer();
    }
}
