package fr.calrinex.eleve

import kotlinx.serialization.Serializable

/** Identifiant d'un niveau, d'une progression ou d'un boss. */
typealias Slug = String

// ---------------------------------------------------------------------------
//  État élève
// ---------------------------------------------------------------------------

@Serializable
data class Progress(
    val xp: Int = 0,
    val stars: Map<Slug, Int> = emptyMap(),
    val streak: Int = 0,
    val bestStreak: Int = 0,
    val lastDay: Long = -1,
    val badges: Set<String> = emptySet(),
    val name: String = "",
    val muted: Boolean = false,
    val classe: String = "",
    // --- Mission du jour (défi quotidien) ---
    val defiDay: Long = -1,     // jour du dernier défi
    val defiTries: Int = 0,     // tentatives effectuées
    val defiOk: Boolean = false, // défi gagné
    val defiXp: Int = 0,        // XP gagnés au défi
    val defiStreak: Int = 0,    // série de défis réussis
    val defiBest: Int = 0,      // meilleure série
    val defiLastOk: Long = -1,  // dernier jour de défi réussi
    val defiWins: Int = 0,      // total de défis réussis
    // --- Parcours ---
    val unlocked: Slug = "",             // progression débloquée
    val gBeaten: Set<Slug> = emptySet(), // étapes vaincues
    val gWins: Int = 0,                  // parcours gagnés
) {
    /** Pseudo attribué (écarte le défaut « Joueur·se »). */
    val hasPseudo get() = !name.isBlank() && name != "Joueur·se"
}
