/*
 * Serializable record in which only a is required, with curve defaulting to 0 and color to yellow.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

@Serializable
data class Tangent(val curve: Int = 0, val a: Double, val color: String = "yellow") {
    companion object
}
