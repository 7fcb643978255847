package app.quiz

import androidx.compose.runtime.MutableState
import app.progress.ProgressState
import fr.calrinex.eleve.Content
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The root's content load, as the effect block that ProgressCounter remembers. */
class LoadContentCoroutine(
    private val l: QuestLoader,
    private val game: ProgressState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadContentCoroutine(l, game)
}

/** Loads content on the IO dispatcher and stores it and the loaded pools in the game state. */
private suspend fun loadContentCoroutine(
    l: QuestLoader,
    game: ProgressState
) {
    val poolA = withContext(Dispatchers.IO) { l.loadContent() }
    // A null load keeps the old content, and the unlocked class is recomputed only after new
    // content lands.
    if (poolA != null) { (game.primary as MutableState<Any?>).value = poolA; game.refreshUnlocked() }
    // Then the content server's sync, whose new Content (null when nothing changed) lands the same way
    val synced = withContext(Dispatchers.IO) { ContentSyncJob(l, null).invoke(this, null) as Content? }
    if (synced != null) { (game.primary as MutableState<Any?>).value = synced; game.refreshUnlocked() }
    l.defiPool?.let { (game.secondary as MutableState<Any?>).value = it }
    l.grimoirePool?.let { (game.tertiary as MutableState<Any?>).value = it }
}
