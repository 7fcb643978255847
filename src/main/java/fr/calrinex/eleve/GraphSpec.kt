package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/** Spec de figure graphique. */
@Serializable
data class GraphSpec(
    val xmin: Double = -5.0,
    val xmax: Double = 5.0,
    val ymin: Double = -5.0,
    val ymax: Double = 5.0,
    val curves: List<Curve> = emptyList(),
    val tangents: List<Tangent> = emptyList(),
    val points: List<Pt> = emptyList(),
    val lines: List<Line> = emptyList(),
    val arrows: List<Arrow> = emptyList(),
    val square: Boolean = false,
)
