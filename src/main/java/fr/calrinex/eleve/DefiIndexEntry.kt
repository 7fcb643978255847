package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/**
 * Entrée d'index pour le pool de défis.
 */
@Serializable
data class DefiIndexEntry(
    val url: String = "defis.json",
    val version: Int = 1,
    val schemaVersion: Int = 1,
    val hash: String = "",
    val niveaux: List<String> = emptyList(),  // niveaux supportés par le pool
)
