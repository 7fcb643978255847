/*
 * Serializable data for one curve: the string f, a color and a label.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/**
 * When decoded, a missing color or label takes its default, so only f is required.
 */
@Serializable
data class Curve(
    val f: String,
    val color: String = "cyan",
    val label: String = "",
)
