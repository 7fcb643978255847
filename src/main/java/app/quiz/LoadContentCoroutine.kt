package app.quiz

import androidx.compose.runtime.MutableState
import app.progress.ProgressState
import fr.calrinex.eleve.Content
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The root's content load, as the effect block that ProgressCounter remembers. */
class LoadContentCoroutine(
    private val loader: QuestLoader,
    private val game: ProgressState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadContentCoroutine(loader, game)
}

/** Loads content on the IO dispatcher and stores it and the loaded pools in the game state. */
private suspend fun loadContentCoroutine(
    loader: QuestLoader,
    game: ProgressState
) {
    val content = withContext(Dispatchers.IO) { loader.loadContent() }
    // A null load keeps the old content, and the unlocked class is recomputed only after new
    // content lands.
    if (content != null) { (game.primary as MutableState<Any?>).value = content; game.refreshUnlocked() }
    // Then the content server's sync, whose new Content (null when nothing changed) lands the same way
    val synced = withContext(Dispatchers.IO) { ContentSyncJob(loader, null).invoke(this, null) as Content? }
    if (synced != null) { (game.primary as MutableState<Any?>).value = synced; game.refreshUnlocked() }
    loader.defiPool?.let { (game.secondary as MutableState<Any?>).value = it }
    loader.grimoirePool?.let { (game.tertiary as MutableState<Any?>).value = it }
}
