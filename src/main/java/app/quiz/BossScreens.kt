@file:JvmName("BossScreenCalls")

package app.quiz

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.progress.ProgressState

/** Combat contre un boss : l'écran Java BossScreensKt.BossFightScreen, appelé depuis Kotlin. */
@Composable
fun BossFightScreen(progress: ProgressState, bossId: String, onBack: () -> Unit) =
    BossScreensKt.BossFightScreen(progress, bossId, { onBack() }, currentComposer, 0)

/** Grimoire des boss : l'écran Java BossScreensKt.GrimoireScreen ; onBoss reçoit l'id du boss. */
@Composable
fun GrimoireScreen(progress: ProgressState, onBack: () -> Unit, onBoss: (String) -> Unit, onSheets: () -> Unit) =
    BossScreensKt.GrimoireScreen(progress, { onBack() }, { onBoss(it as String) }, { onSheets() }, currentComposer, 0)
