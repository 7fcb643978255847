package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/** Index du contenu : version du schéma, date de mise à jour, chapitres, défis, grimoire
 *  et classes. Les classes qui déclarent {@code minStars} donnent la carte {classe →
 *  étoiles}. */
@Serializable
data class ContentIndex(
    val schemaVersion: Int = 1,
    val updated: String = "",
    val chapters: List<IndexEntry>,
    val defis: DefiIndexEntry? = null,
    val grimoire: GrimoireIndexEntry? = null,
    val classes: List<ClassEntry> = emptyList(),
) {
    /** Carte {classe → étoiles minimales} dérivée des entrées qui déclarent `minStars`. */
    fun thresholds(): Map<String, Int> = classes
        .mapNotNull { c -> c.minStars?.let { c.id to it } }
        .toMap()
}
