/*
 * Holds one serializable level with its pages, questions and exercises; fields missing from the
 * input fall back to defaults such as 50 xp and 0 lives.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

@Serializable
data class Level(
    val id: String,
    val type: String,
    val title: String,
    val xp: Int = 50,
    val pages: List<Page> = emptyList(),
    val questions: List<Question> = emptyList(),
    val exercises: List<fr.calrinex.eleve.Exercise> = emptyList(),
    val lives: Int = 0,
    val niveaux: List<String> = emptyList() // optionnel
)
