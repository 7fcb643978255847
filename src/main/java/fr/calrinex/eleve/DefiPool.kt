package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/**
 * Pool de défis, regroupés par clé.
 */
@Serializable
data class DefiPool(
    val schemaVersion: Int = 1,
    val version: Int = 1,
    val updated: String = "",
    val defis: Map<String, List<Defi>> = emptyMap()
)
