package app.quiz

import androidx.compose.runtime.MutableState
import app.level.LevelScreen
import app.progress.ProgressState

/**
 * kind picks the action: 0 saves a pseudo, 1 opens a chapter, any other value opens a boss. target
 * is cast to String in every case.
 */
class ActionHandler(
    private val state: ProgressState,
    private val route: MutableState<LevelRoute>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val name = target as String
                val needsName = !state.progress.hasPseudo
                state.saveProgress(state.progress.copy(name = name.trim().take(16)))
                // needsName is read before saving; a first name (the welcome has no screen of its
                // own) and a rename both lead home.
                if (needsName) route.value = HomeState else route.value = HomeState
            }
            1 -> {
                val id = target as String
                val chapter = LevelScreen.findChapter(state, id)
                if (chapter != null) {
                    val niveau = chapter.niveau
                    val unlocked = state.unlockedClass
                    // Chapters of a class above the unlocked one stay closed
                    if (niveau !in ClassLevels.LEVEL_CODES || ClassLevels.levelRank(niveau) <= ClassLevels.levelRank(unlocked)) {
                        route.value = MapState(id)
                    }
                }
            }
            else -> {
                val id = target as String
                if (state.isBossUnlocked(id)) route.value = BossFightState(id)
            }
        }
    }
}
