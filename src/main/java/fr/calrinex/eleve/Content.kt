package fr.calrinex.eleve

import app.quiz.ClassLevels
import kotlinx.serialization.Serializable

/**
 * Grimoire and thresholds default to empty, so content without those keys still decodes; chapters
 * has no default and must always be present.
 */
@Serializable
data class Content(
    val chapters: List<Chapter>,
    val grimoire: List<GSection> = emptyList(),
    val thresholds: Map<String, Int> = emptyMap()
) {
    /** Toutes les fiches : celles du contenu puis celles de chaque chapitre,
     *  préfixées du titre du chapitre. */
    fun allGrimoire(): List<GSection> =
        grimoire + chapters.flatMap { ch ->
            ch.grimoire.map { it.copy(title = "${ch.title} · ${it.title}") }
        }

    /** Chapitres triés par rang de niveau, puis par ordre. */
    fun ordered(): List<Chapter> =
        chapters.sortedWith(compareBy<Chapter> { ClassLevels.levelRank(it.niveau) }.thenBy { it.order })

    companion object {
        /** The sort keys of [ordered]: the class rank, then the order. */
        @JvmStatic
        fun niveauKey(chapter: Chapter): Comparable<*> = ClassLevels.levelRank(chapter.niveau)

        @JvmStatic
        fun orderKey(chapter: Chapter): Comparable<*> = chapter.order
    }
}
