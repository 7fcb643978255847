package app.quiz

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.progress.ProgressState
import fr.calrinex.eleve.Defi
import fr.calrinex.eleve.Level
import fr.calrinex.eleve.Progress

// The panel contents of the défi and badge screens as the Kotlin screens call them, each invoking
// its Java content class in the panel (the défi classes read their scope as a ColumnScope)

@Composable
fun ColumnScope.DefiTextContent(defi: Defi) = DefiTextContent(defi, 0).invoke(this, currentComposer, 0)

@Composable
fun ColumnScope.DefiRetryContent(defi: Defi) = DefiTextContent(defi, 1).invoke(this, currentComposer, 0)

@Composable
fun ColumnScope.DefiDetailsContent(defi: Defi, reussi: Boolean) = DefiDetailsContent(0, defi, reussi).invoke(this, currentComposer, 0)

@Composable
fun ColumnScope.BadgeContent(badge: Any?) = BadgeContent(badge as Badge, 0).invoke(this, currentComposer, 0)

@Composable
fun ColumnScope.HeroSummary(progress: Progress, levels: List<Level>) = ProgressScreenContent(progress, 1, levels).invoke(this, currentComposer, 0)

@Composable
fun ColumnScope.UnlockedLevelCard(state: ProgressState, progress: Progress) = ProgressScreenContent(state, 2, progress).invoke(this, currentComposer, 0)

@Composable
fun ColumnScope.BadgeTile(badge: Badge, unlocked: Boolean) = BadgeContent(badge, 0).invoke(this, currentComposer, 0)
