package app.quiz

import app.progress.ProgressState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads content on the IO dispatcher and stores it and the loaded pools in the game state. */
private suspend fun loadContentCoroutine(
    l: QuestLoader,
    game: ProgressState
) {
    val poolA = withContext(Dispatchers.IO) { l.loadContent() }
    // A null load keeps the old content, and the unlocked class is recomputed only after new
    // content lands.
    if (poolA != null) { game.lineEnds.value = poolA; game.updateUnlockedClass() }
    l.defiPool?.let { game.bidiCache.value = it }
    l.grimoirePool?.let { game.runs.value = it }
}
