package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/** Défi à choix multiples contre un `boss` : `options` proposées, `answer` = indice
 *  de la bonne option, `targetValue` = valeur attendue pour `target`. */
@Serializable
data class GChallenge(
    val id: String, val boss: String, val tier: Int = 1,
    val target: String, val targetValue: Double = 0.0,
    val options: List<String>,
    val values: List<Double> = emptyList(),     // valeurs numériques des options (même ordre)
    val answer: Int = 0,
    val explain: String = ""
)
