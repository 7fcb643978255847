/*
 * Serializable record of t, v (empty by default) and an optional graph that defaults to null.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

@Serializable
data class Block(val t: String, val v: String = "", val graph: GraphSpec? = null)
