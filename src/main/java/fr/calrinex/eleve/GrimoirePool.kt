package fr.calrinex.eleve

import kotlin.random.Random
import kotlinx.serialization.Serializable

/** Les combats et la réserve de défis. */
@Serializable
data class GrimoirePool(
    val schemaVersion: Int = 1,
    val version: Int = 1,
    val updated: String = "",
    val unlock: String = "Tle",
    val bosses: List<GBoss> = emptyList(),
    val challenges: List<GChallenge> = emptyList(),
) {
    /** Boss triés pour l'affichage. */
    fun ordered(): List<GBoss> = bosses.sortedWith(
        Comparator { a, b ->
            fun rank(l: String) = if (l == unlock) Int.MAX_VALUE else l.toIntOrNull() ?: 0
            // The unlock class ranks last; other non-numeric classes rank 0 and sort first. Ties
            // keep list order.
            rank(a.classeMin).compareTo(rank(b.classeMin))
        },
    )

    fun boss(id: String): GBoss? = bosses.find { it.id == id }

    /** Défis valides d'un boss (4 options, réponse dans 0..3). */
    fun pool(id: String): List<GChallenge> =
        challenges.filter {
            it.boss == id && it.options.size == 4 && it.answer in 0..3
        }

    /** Tire les défis de la manche de façon déterministe (même graine =
     *  même tirage). */
    fun draw(id: String, seed: Long): List<GChallenge> {
        // An unknown boss id gives an empty draw.
        val boss = boss(id) ?: return emptyList()
        val pool = pool(id).toMutableList()
        val rnd = Random(seed)
        // Fisher–Yates shuffle driven by the seeded Random, so the same seed and pool give the
        // same order.
        for (i in pool.lastIndex downTo 1) {
            val j = rnd.nextInt(i + 1)
            val t = pool[i]; pool[i] = pool[j]; pool[j] = t
        }
        // A pool smaller than rounds is returned whole.
        return pool.take(boss.rounds)
    }

    companion object
}
