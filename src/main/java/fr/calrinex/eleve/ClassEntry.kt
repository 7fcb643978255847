package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/** Une classe inscrite. */
@Serializable
data class ClassEntry(
    val id: String,
    val total: Int = 0,
    /** Le seuil en étoiles ; `null` = non reçu. */
    val minStars: Int? = null,
)
