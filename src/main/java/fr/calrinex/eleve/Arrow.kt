/*
 * Serializable segment from (x1, y1) to (x2, y2); color defaults to yellow and label to empty.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

@Serializable
data class Arrow(
    val x1: Double,
    val y1: Double,
    val x2: Double,
    val y2: Double,
    val color: String = "yellow",
    val label: String = "",
)
