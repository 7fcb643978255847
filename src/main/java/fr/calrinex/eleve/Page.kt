/*
 * A serializable page holding a title and its blocks; both must be present when decoding.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

@Serializable
data class Page(val title: String, val blocks: List<fr.calrinex.eleve.Block>)
