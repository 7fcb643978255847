/*
 * Returns Chapter.Companion.serializer() unchanged, with no logic of its own.
 */
package fr.calrinex.eleve;

import kotlinx.serialization.KSerializer;

public final class ChapterCompanion {
    public final KSerializer serializer() {
        return Chapter.Companion.serializer();
    }
}
