package app.level

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.calrinex.eleve.Level
import kotlin.math.max

@Composable
fun LevelContent(
    level: Level,
    onBack: () -> Unit,
    onDone: (Int, Int) -> Unit,
    accent: String,
    pano: String,
    initialAttempt: HeroAttempt?,
    onRetry: () -> Unit
) {
    var exIdx by remember { mutableIntStateOf(0) }
    var stepIdx by remember { mutableIntStateOf(0) }
    var answer by remember { mutableStateOf("") }
    var errorN by remember { mutableIntStateOf(0) }
    var hints by remember { mutableIntStateOf(0) }
    var revealed by remember { mutableStateOf<String?>(null) }
    var answered by remember { mutableStateOf<List<String>>(emptyList()) }
    var score by remember { mutableFloatStateOf(0f) }

    val totalSteps = level.exercises.sumOf { it.steps.size }
    val attempt = heroAttempt(
        if (accent.isEmpty()) level.id else accent,
        totalSteps,
        if (level.lives > 0) level.lives else max(3, totalSteps / 2 + 1),
        initialAttempt
    )

    // Throws if level.exercises is empty, so a level needs at least one exercise.
    val exercise = level.exercises[exIdx]
    // All steps of the current exercise have been answered.
    val exerciseDone = stepIdx >= exercise.steps.size

    // Runs once each time this content enters composition, including after a retry re-keys it; a
    // null attempt does nothing.
    LaunchedEffect(Unit) {
        initialAttempt?.resume()
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(RetroColor.Background)
            .hitShake(attempt)
    ) {
        MobileTopBar(
            title = level.title.uppercase(),
            color = RetroColor.Primary,
            onBack = onBack
        ) {
            PixelLabel("${exIdx + 1}/${level.exercises.size}", RetroColor.Primary, 10.sp)
        }
        HeroHud(attempt, pano)
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(RetroColor.Primary)
        )

        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            PixelLabel("MISSION ${exIdx + 1}", RetroColor.Primary, 10.sp)
            PixelPanel(Modifier.fillMaxWidth(), RetroColor.Primary, RetroColor.Surface, 12.dp) {
                PixelText(exercise.quest, RetroColor.Ink, 21.sp)
            }

            exercise.graph?.let { GraphView(it) }

            answered.forEach {
                PixelText("✔ $it", RetroColor.Primary, 21.sp)
            }

            if (!exerciseDone) {
                val step = exercise.steps[stepIdx]
                PixelLabel("ÉTAPE ${stepIdx + 1}/${exercise.steps.size}", RetroColor.Action, 9.sp)
                AskText(step.ask, RetroColor.Ink, 23.sp)
                AnswerInput(
                    answer,
                    { answer = it; revealed = null },
                    step.kind,
                    attempt.phase == AttemptPhase.FIGHT,
                    step.v
                )
                revealed?.let { PixelText(it, RetroColor.Danger, 21.sp) }
                // getOrNull skips counts beyond the hints the step actually has.
                for (i in 0 until hints) {
                    step.hints.getOrNull(i)?.let { hint ->
                        PixelPanel(Modifier.fillMaxWidth(), RetroColor.Hint, RetroColor.HintSurface, 10.dp) {
                            PixelText("Indice ${i + 1} : $hint", RetroColor.Ink, 21.sp)
                        }
                    }
                }
                if (attempt.phase == AttemptPhase.FIGHT) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The button disappears once every hint is shown.
                        if (hints < step.hints.size) {
                            PixelButton("INDICE", color = RetroColor.Hint) { hints++ }
                        }
                        // The solution is offered after three wrong answers.
                        if (errorN >= 3) {
                            PixelButton("SOLUTION", color = RetroColor.Warning) {
                                // The step's question is listed in place of an answer, and score
                                // is left unchanged.
                                answered = answered + step.ask
                                stepIdx++
                                answer = ""; errorN = 0; hints = 0; revealed = null
                            }
                        }
                        // Disabled while the answer is blank, so an empty submit never counts as a
                        // miss.
                        PixelButton(
                            "ATTAQUER !",
                            modifier = Modifier.weight(1f),
                            color = RetroColor.Action,
                            enabled = answer.isNotBlank()
                        ) {
                            // Only a valid answer raises score; every miss counts towards SOLUTION
                            // and costs the attempt a hit.
                            if (validateInput(step, answer).ok) {
                                score += 1f
                                answered = answered + answer
                                stepIdx++
                                answer = ""; errorN = 0; hints = 0; revealed = null
                            } else {
                                errorN++
                                revealed = "Raté ! Essaie encore."
                                attempt.hit()
                            }
                        }
                    }
                }
            } else {
                PixelPanel(Modifier.fillMaxWidth(), RetroColor.Action, RetroColor.Surface, 12.dp) {
                    PixelText("✔ ${exercise.quest}", RetroColor.Action, 21.sp)
                }
            }
        }

        // XP scales with the share of steps answered correctly, e.g. score 3 of 4 steps with 40 XP
        // gives 30. Steps closed with SOLUTION add nothing to score.
        val earned = (score * level.xp / totalSteps).toInt()
        // Once the attempt leaves FIGHT, the result replaces the mission buttons and input is no
        // longer accepted.
        if (attempt.phase != AttemptPhase.FIGHT) {
            AttemptResult(
                attempt,
                earned,
                onRetry,
                { onDone(earned, (3 * score / totalSteps).toInt()) },
                onBack
            )
        } else if (exerciseDone) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(RetroColor.Surface)
                    .padding(8.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                val last = exIdx == level.exercises.size - 1
                PixelButton(
                    if (last) "COUP FINAL ►" else "MISSION SUIVANTE ►",
                    modifier = Modifier.fillMaxWidth(),
                    color = RetroColor.Primary
                ) {
                    if (last) {
                        attempt.finish(score, totalSteps)
                    } else {
                        // answer, errorN and hints were already reset when the last step advanced;
                        // only the exercise position and answer list need clearing here.
                        exIdx++
                        stepIdx = 0
                        answered = emptyList()
                    }
                }
            }
        }
    }
}

// Line height in pixels. With a font scale above 1.05, sp values are taken relative to the font size.
fun lineHeightInPx(lineHeight: TextUnit, fontSize: Float, density: Density): Float {
    val ratio: Float
    if (lineHeight.type == TextUnitType.Sp) {
        // At or below 1.05 the sp value converts directly to pixels.
        if (!(density.fontScale > 1.05)) {
            return with(density) { lineHeight.toPx() }
        }
        val fontSizeSp = with(density) { fontSize.toSp() }
        // E.g. 24.sp over a 16sp font is a ratio of 1.5, applied to fontSize in pixels.
        ratio = lineHeight.value / fontSizeSp.value
    } else {
        if (lineHeight.type != TextUnitType.Em) {
            // Any type other than Sp or Em, such as Unspecified, yields NaN.
            return Float.NaN
        }
        // An Em value is already a ratio: 1.5em on a 20px font gives 30px.
        ratio = lineHeight.value
    }
    return ratio * fontSize
}

@Composable
fun LevelScreen(
    level: Level,
    onBack: () -> Unit,
    onDone: (Int, Int) -> Unit,
    accent: String,
    pano: String,
    initialAttempt: HeroAttempt? = null
) {
    // Changing the key on retry restarts the level with fresh state.
    var retryKey by remember { mutableIntStateOf(0) }
    key(retryKey) {
        LevelContent(level, onBack, onDone, accent, pano, initialAttempt, onRetry = { retryKey++ })
    }
}

fun Modifier.rotatedBy(degrees: Float): Modifier =
    if (degrees != 0f) graphicsLayer(rotationZ = degrees) else this
