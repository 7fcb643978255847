package stats

import fr.calrinex.eleve.Content

/** Counts over the levels of one class: the chapters whose class ([Chapter.niveau]) it is. */
object ContentStats {
    fun levelCount(content: Content, classe: String): Int =
        content.chapters.filter { it.niveau == classe }.sumOf { it.levels.size }

    fun earnedStars(content: Content, stars: Map<String, Int>, classe: String): Int =
        content.chapters.filter { it.niveau == classe }.flatMap { it.levels }.sumOf { stars[it.id] ?: 0 }

    /** The class's threshold from the index, else two stars a level. */
    fun requiredStars(content: Content, classe: String): Int =
        content.thresholds[classe] ?: (levelCount(content, classe) * 2)
}
