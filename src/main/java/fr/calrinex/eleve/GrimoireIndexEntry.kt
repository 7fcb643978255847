package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/**
 * Entrée de l'index du grimoire.
 */
@Serializable
data class GrimoireIndexEntry(
    val url: String = "grimoire.json",
    val version: Int = 1,
    val schemaVersion: Int = 1,
    val hash: String = "",
    val unlock: String = "Tle",
    val count: Int = 0,
    val bosses: Int = 0,
)
