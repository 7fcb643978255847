/*
 * Serializable record in which only ask is required, so decoding input that lacks any other
 * property fills in that property's default value.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

@Serializable
data class Step(
    val ask: String,
    val kind: String = "num",
    val value: Double? = null,
    val expr: String? = null,
    val hints: List<String> = emptyList(),
    val explain: String = "",
    val v: String = "x",
    val check: String? = null,
) {
    companion object
}
