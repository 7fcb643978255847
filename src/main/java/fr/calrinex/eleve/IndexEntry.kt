/*
 * Data shape for one index record, read and written through kotlinx.serialization.
 */
package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/**
 * When decoding, only id, title and url must be present; missing fields take their defaults.
 */
@Serializable
data class IndexEntry(
    val id: String,
    val title: String,
    val subtitle: String = "",
    val version: Int = 1,
    val hash: String = "",
    val url: String,
    val schemaVersion: Int = 1,
    val order: Int = 0,
    val niveaux: List<String> = emptyList()
)
