/*
 * A serializable segment from (x1, y1) to (x2, y2), colored magenta unless the input gives a
 * color.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

@Serializable
data class Line(
    val x1: Double,
    val y1: Double,
    val x2: Double,
    val y2: Double,
    val color: String = "magenta"
)
