package fr.calrinex.eleve

import kotlinx.serialization.Serializable
import app.quiz.ClassLevels

/**
 * Un chapitre de la bibliothèque : un identifiant, un titre et ses niveaux.
 * [supported] indique si sa schemaVersion peut être jouée.
 */
@Serializable
data class Chapter(
    val id: String,
    val title: String,
    val subtitle: String = "",
    val levels: List<Level>,
    val schemaVersion: Int = 1,
    /** Version du contenu de ce chapitre. */
    val version: Int = 1,
    /** Rang du chapitre dans le livre. */
    val order: Int = 0,
    /** Ton chromatique du chapitre (`magenta` par défaut). */
    val color: String = "magenta",
    /** Pages du Grimoire de ce chapitre ; vide si aucune. */
    val grimoire: List<GSection> = emptyList(),
    /** Niveaux (clés ClassLevels) auxquels ce chapitre s'adresse. Plusieurs niveaux possibles. */
    val niveaux: List<String> = emptyList(),
) {
    /** Niveau de rang le plus bas parmi [niveaux], ou `null` si la liste est vide. */
    val niveau: String? get() = niveaux.minByOrNull { ClassLevels.levelRank(it) }

    /**
     * Only schema versions up to 1 are playable. A chapter that omits schemaVersion defaults to 1
     * and passes, as do 0 and negative values, while 2 or higher gives false.
     */
    val supported: Boolean get() = schemaVersion <= 1
}
