package app.level

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.progress.ProgressState
import app.quiz.BossFightScreen
import app.quiz.BossFightState
import app.quiz.DailyChallengeState
import app.quiz.GrimoireScreenState
import app.quiz.GrimoireState
import app.quiz.LevelRoute
import app.quiz.LevelUpState
import app.quiz.MapState
import app.quiz.NoPseudoState
import app.quiz.PlayState
import app.quiz.ProfileState
import app.quiz.PseudoState
import app.quiz.ResultState
import app.quiz.ScreenBackground
import app.quiz.UnlockKey
import app.quiz.profileScreen
import fr.calrinex.eleve.Chapter
import java.time.LocalDate

abstract class LevelScreen(val index: Int) {

    companion object {
        /**
         * With no name yet, the default route opens name entry. Otherwise it opens the home
         * screen.
         */
        @Composable
        fun renderItem(progress: ProgressState, route: LevelRoute = if (!progress.progress.hasPseudo) NoPseudoState else PseudoState) {
            // The parameter only seeds this state. Because remember has no key, a different route
            // passed on a later recomposition is ignored. This local var shadows the parameter for
            // the rest of the function.
            var route by remember { mutableStateOf(route) }

            // Le retour système ramène à l'accueil, sauf depuis l'accueil et la saisie du pseudo.
            BackHandler(route != PseudoState && route != NoPseudoState) { route = PseudoState }

            // Background comes before the bar paddings, so the colour fills behind the status and
            // navigation bars while the content stays inset.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ScreenBackground)
                    .statusBarsPadding()
                    .navigationBarsPadding()
            ) {
                when (route) {
                    NoPseudoState -> {
                        // With a name already set, the field is prefilled and locked, and only
                        // "continue" leads on. Without one, the field starts empty and the
                        // submitted name is stored trimmed.
                        pseudoEntry(
                            name = if (progress.progress.hasPseudo) progress.progress.name else "",
                            enabled = !progress.progress.hasPseudo,
                            onContinue = if (progress.progress.hasPseudo) {
                                { route = PseudoState }
                            } else null,
                            onSubmit = { name ->
                                progress.setName(name.trim())
                                route = PseudoState
                            }
                        )
                    }
                    PseudoState -> {
                        drawWorldScreen(
                            progress = progress,
                            openRoute = { route = it },
                            openGrimoire = { route = GrimoireScreenState },
                            openDefi = { route = DailyChallengeState },
                            openProfile = { route = ProfileState },
                            time = 0L
                        )
                    }
                    DailyChallengeState -> {
                        showDefi(
                            progress = progress,
                            day = LocalDate.now().toEpochDay(),
                            onBack = { route = PseudoState },
                            null
                        )
                    }
                    is MapState -> {
                        // A delegated var cannot be smart-cast, so each branch casts route
                        // explicitly.
                        val map = route as MapState
                        val chapter = findChapter(progress, map.channel)
                        if (chapter == null) {
                            // Setting state during composition triggers a recomposition onto the
                            // home screen, so an unknown channel falls back there instead of
                            // rendering nothing.
                            route = PseudoState
                        } else {
                            chapterHeader(
                                progress = progress,
                                chapter = chapter,
                                onClick = { index -> route = PlayState(map.channel, index) },
                                onBack = { route = PseudoState },
                                onProfile = { route = ProfileState },
                                onGrimoire = { route = GrimoireState }
                            )
                        }
                    }
                    is PlayState -> {
                        val play = route as PlayState
                        val chapter = findChapter(progress, play.channel)
                        // getOrNull turns an out-of-range index into null, which takes the same
                        // home fallback as a missing chapter.
                        val level = chapter?.levels?.getOrNull(play.index)
                        if (chapter == null || level == null) {
                            route = PseudoState
                        } else {
                            // A finished level is recorded first and then leads back to its
                            // chapter map.
                            val onDone: (Int, Int) -> Unit = { score, total ->
                                progress.completeLevel(play.channel, level, score, total)
                                route = MapState(play.channel)
                            }
                            // Leaving a level this way records nothing.
                            val onBack = { route = MapState(play.channel) }
                            // Dispatch is on the raw type string. Any type other than "cours" or
                            // "exercice", including a misspelt one, goes to showLevelDone.
                            when (level.type) {
                                "cours" -> levelPage(
                                    level = level,
                                    index = 0,
                                    onBack = onBack,
                                    onDone = onDone)
                                "exercice" -> LevelPanel(
                                    level,
                                    onBack,
                                    onDone,
                                    play.channel,
                                    progress.progress.name,
                                    null)
                                else -> showLevelDone(
                                    level,
                                    onBack,
                                    onDone,
                                    0,
                                    null,
                                    play.channel,
                                    progress.progress.name,
                                    null)
                            }
                        }
                    }
                    is ResultState -> {
                        val result = route as ResultState
                        // There is no fallback here, unlike the map and play branches. The channel
                        // and index in ResultState must exist, or the `!!` or the list access
                        // throws.
                        val chapter = findChapter(progress, result.ch)!!
                        val level = chapter.levels[result.index]
                        showLevelResult(
                            level = level,
                            results = result.results,
                            onDone = { route = MapState(result.ch) }
                        )
                    }
                    is LevelUpState ->
                        levelUpDialog(
                            level = (route as LevelUpState).level,
                            onDone = { route = PseudoState },
                            false
                        )
                    is UnlockKey -> {
                        showNewClassIntro(
                            className = (route as UnlockKey).className,
                            onDone = { route = PseudoState },
                            false
                        )
                    }
                    ProfileState -> {
                        profileScreen(progress,
                            onBack = { route = PseudoState },
                            onDeblocageSalle = { rangs ->
                                progress.debloquerTaverne(rangs)
                                route = PseudoState
                            },
                            openGrimoire = { route = GrimoireState })
                    }
                    GrimoireState -> {
                        val content = progress.content
                        showGrimoire(
                            content = content,
                            onClose = { route = PseudoState })
                    }
                    is BossFightState -> {
                        BossFightScreen(
                            progress,
                            (route as BossFightState).chapterId,
                            onClose = { route = PseudoState })
                    }
                    GrimoireScreenState -> GrimoireScreen(progress,
                        onBack = { route = PseudoState },
                        onChoose = { route = GrimoireState })
                }
            }
        }

        /**
         * Returns the first chapter with this id, or null if none matches.
         */
        fun findChapter(progress: ProgressState, ch: String): Chapter? =
            progress.content.chapters.firstOrNull { it.id == ch }
    }
}
