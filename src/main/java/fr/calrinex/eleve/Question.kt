/*
 * Holds one serializable question: its text plus optional graph, choices, answer values,
 * explanation, hint and check fields.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/**
 * Only q has no default, so serialized data must always include it.
 */
@Serializable
data class Question(
    val kind: String = "qcm",
    val q: String,
    val graph: GraphSpec? = null,
    val choices: List<String> = emptyList(),
    val answer: Int = 0,
    val value: Double? = null,
    val expr: String? = null,
    val explain: String = "",
    val hint: String = "",
    val v: String = "x",
    val check: String? = null
)
