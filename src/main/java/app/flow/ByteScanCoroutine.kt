// ScatterSet.metadata and .elements are @PublishedApi internal fields of the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.collection.ScatterSet as SlotSet
import app.sequence.SlotIterator

/**
 * Parcourt les groupes d'octets de contrôle de [set] et émet, dans la séquence,
 * chaque élément dont l'emplacement est occupé, en notant son indice dans [cursor].
 */
suspend fun SequenceScope<Any?>.ByteScanCoroutine(
    set: SlotSet<*>,
    cursor: SlotIterator,
) {
    val metadata = set.metadata
    // The last metadata word is never read, and the word before it yields only seven bytes.
    val lastWord = metadata.size - 2
    if (lastWord < 0) return

    for (word in 0..lastWord) {
        val group = metadata[word]
        // Groupe dont tous les emplacements sont vides ou supprimés : rien à émettre.
        if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L) continue
        val bytes = if (word == lastWord) 7 else 8
        for (bi in 0 until bytes) {
            val slot = (metadata[word] shr (8 * bi)) and 0xFFL
            // A clear high bit marks an occupied slot, and its index is word × 8 + byte.
            if (slot < 0x80L) {
                val i = (word shl 3) + bi
                cursor.current = i
                yield(set.elements[i])
            }
        }
        if (bytes != 8) return
    }
}
