/*
 * Holds a serializable point: x and y coordinates plus a label that defaults to empty.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

@Serializable
data class Pt(val x: Double, val y: Double, val label: String = "")
