package app.level

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.quiz.Background
import app.quiz.BattleOutcome
import app.quiz.Black
import app.quiz.Blue
import app.quiz.BossFight
import app.quiz.DarkBlue
import app.quiz.Green
import app.quiz.LightBlue
import app.quiz.Navy
import app.quiz.Orange
import app.quiz.PixelComposables
import app.quiz.White
import app.quiz.Yellow
import app.render.RenderUtils
import app.text.PixelText
import fr.calrinex.eleve.Level
import java.util.Locale
import kotlin.math.max

abstract class LevelScreen {

    companion object {

        @Composable
        fun QuestionScreen(
            level: Level,
            onBack: () -> Unit,
            onFinish: (Float, Int) -> Unit,
            courseIndex: Int,
            reviewAttempts: Int?,
            moduleId: String,
            bossHpSeed: String,
            bFight: BossFight?,
            onQuizEnd: () -> Unit
        ) {
            val isBoss = level.type == "boss"
            val totalQ = level.questions.size
            // Without a module id, the level's own id keys the chapter state, so each standalone
            // level keeps its own boss state.
            val chapterKey = if (moduleId.isEmpty()) level.id else moduleId
            val boss = RenderUtils.rememberChapterState(
                chapterKey,
                totalQ,
                if (level.lives > 0) level.lives else max(3, totalQ / 2 + 1),
                bFight
            )
            // Starting at courseIndex lets the screen resume mid-level; that index must be valid,
            // since level.questions[courseIndex] is read right away.
            var qi by remember { mutableIntStateOf(courseIndex) }
            // A non-null reviewAttempts opens the question already answered with that choice, so
            // the question is shown in its answered state instead of taking a new answer.
            var selected by remember { mutableStateOf(reviewAttempts) }
            var ti by remember { mutableStateOf("") }
            var answered by remember { mutableStateOf(reviewAttempts != null) }
            var isCorrect by remember { mutableStateOf(reviewAttempts != null && reviewAttempts == level.questions[courseIndex].answer) }
            // Number of questions answered correctly
            var qi_hints by remember {
                // When resuming a fight, the count is rebuilt from the HP already lost, at 10 HP
                // per step: startHp 100 with hp 70 gives 3.
                mutableIntStateOf(
                    bFight?.let { (it.startHp - it.hp.intValue) / 10 } ?: 0
                )
            }
            var qi_showHint by remember { mutableStateOf(false) }

            val q = level.questions[qi]
            // Integer division drops the remainder: 100 XP over 3 questions gives 33 each, 99 in
            // total. An empty question list makes this divide by zero.
            val xpPerQuestion = level.xp / totalQ
            val accentColor = if (isBoss) Orange else Navy
            // Keyed on Unit, so the sound plays once when the screen enters composition, and never
            // in review mode or without a fight.
            LaunchedEffect(Unit) {
                if (reviewAttempts == null && bFight != null) {
                    bFight.playSfx(0)
                }
            }

            // answered is set first so the choice and attack buttons disable on the next
            // recomposition; a right answer adds to the count and damages the boss, a wrong one
            // costs a life.
            fun setAnswer(correct: Boolean) {
                answered = true
                isCorrect = correct
                if (correct) {
                    qi_hints++
                    boss.damage(1, false)
                } else {
                    boss.loseLife()
                }
            }

            Column(RenderUtils.hitShake(Modifier.fillMaxSize().background(Background), boss)) {
                showHeaderWithBack(
                    level.title.uppercase(Locale.ROOT),
                    accentColor,
                    onBack
                ) {
                    PixelComposables.title("${qi + 1}/$totalQ", White, 10.toSpUnit())
                }
                RenderUtils.ChapterHeader(boss, bossHpSeed, null)
                Box(Modifier.fillMaxWidth().height(3.dp).background(accentColor))
                Column(
                    Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Spacer(Modifier.height(2.dp))
                    PixelComposables.title("QUESTION ${qi + 1}", accentColor, 10.toSpUnit())
                    PixelText.body(q.q, White, 24.toSpUnit())

                    val graph = q.graph
                    if (graph != null) RenderUtils.graph(graph, null)

                    when (q.kind) {
                        "qcm" -> {
                            q.choices.forEachIndexed { i, choice ->
                                val color = if (!answered) LightBlue else when (i) {
                                    q.answer -> Green
                                    else -> if (selected != null && i == selected) Orange else Blue
                                }
                                val btnBg = when {
                                    !answered -> DarkBlue
                                    i == q.answer -> color
                                    selected != null && i == selected -> color
                                    else -> DarkBlue
                                }
                                val btnBorder = when {
                                    !answered -> Blue
                                    i == q.answer -> color.copy(alpha = 0.25f)
                                    selected != null && i == selected -> color.copy(alpha = 0.25f)
                                    else -> Blue
                                }
                                // Keyed on the question so the click compares against the current
                                // answer after moving to the next question.
                                val pixelButtonClick = remember(i, boss, q) {
                                    {
                                        selected = i
                                        setAnswer(i == q.answer)
                                    }
                                }
                                Row(
                                    PixelComposables.pixelBorder(Modifier.fillMaxWidth(), btnBg, btnBorder)
                                        .clickable(enabled = !answered, onClick = pixelButtonClick)
                                        .padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Box(
                                        PixelComposables.pixelBorder(Modifier, Black, if (answered) color else DarkBlue)
                                            .padding(horizontal = 8.dp, vertical = 6.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        PixelComposables.title(
                                            "ABCD"[i % 4].toString(),
                                            Black,
                                            10.toSpUnit()
                                        )
                                    }
                                    Spacer(Modifier.width(12.dp))
                                    PixelText.body(choice, White, 23.toSpUnit())
                                }
                            }
                        }

                        else -> {
                            ValueEditor(
                                ti,
                                remember { { value: String -> ti = value } },
                                q.kind,
                                !answered,
                                q.v
                            )
                            if (!answered) {
                                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                    if (q.hint.isNotEmpty()) {
                                        val hintLabelColor = DarkBlue
                                        val hintClickAction = remember { { qi_showHint = true } }
                                        PixelComposables.pixelButton(
                                            "INDICE",
                                            color = hintLabelColor,
                                            click = hintClickAction
                                        )
                                    }
                                    PixelComposables.pixelButton(
                                        "ATTAQUER !",
                                        Modifier.weight(1f), Yellow, enabled = !ti.isBlank(),
                                        click = remember(boss, q) {
                                            { setAnswer(ti.trim().equals(q.v.trim(), ignoreCase = true)) }
                                        }
                                    )
                                }
                            }
                            if (qi_showHint && !answered) {
                                PixelComposables.pixelIconBox(
                                    Modifier.fillMaxWidth(),
                                    DarkBlue, LightBlue, 10.dp
                                ) {
                                    PixelText.body(q.hint, White, 16.toSpUnit())
                                }
                            }
                        }
                    }

                    if (answered) {
                        val feedbackBorderColor = if (isCorrect) Green else Orange
                        PixelComposables.pixelIconBox(
                            Modifier.fillMaxWidth(),
                            feedbackBorderColor,
                            Blue,
                            12.dp
                        ) {
                            PixelText.body(
                                if (isCorrect) "+$xpPerQuestion XP" else if (q.kind == "qcm") q.choices[q.answer] else q.v,
                                White,
                                16.toSpUnit()
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                }

                // Share of questions answered correctly, 7 of 10 giving 0.7; passed to both
                // finishBattle and onFinish.
                val ratio = qi_hints.toFloat() / totalQ
                // Once the battle has ended, whether by winning or by running out of lives, the
                // end panel replaces the next button.
                if (boss.state != BattleOutcome.FIGHT) {
                    val currentXpEarned = qi_hints * xpPerQuestion
                    val endOfQuizClick = remember(ratio, onFinish, xpPerQuestion) {
                        { onFinish(ratio, qi_hints * xpPerQuestion) }
                    }
                    RenderUtils.EndOfBattleContent(
                        boss,
                        currentXpEarned,
                        onQuizEnd,
                        endOfQuizClick,
                        onBack
                    )
                } else if (answered) {
                    Box(
                        Modifier.fillMaxWidth().background(Blue).padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // On the last question the button ends the battle instead of advancing, so
                        // qi never passes totalQ - 1.
                        val isLast = qi == totalQ - 1
                        val nextLabel: String
                        val nextColor: Color
                        if (isLast) {
                            nextLabel = "COUP FINAL ►"
                            nextColor = if (isCorrect) Green else Yellow
                        } else {
                            nextLabel = "SUIVANT ►"
                            nextColor = if (isCorrect) Green else Yellow
                        }
                        PixelComposables.pixelButton(
                            nextLabel,
                            Modifier.fillMaxWidth(),
                            nextColor,
                            click = remember(isLast, boss, ratio) {
                                {
                                    if (isLast) {
                                        boss.finishBattle(ratio)
                                    } else {
                                        // Every per-question state is reset together, so the next
                                        // question opens unanswered, with no selection, no typed
                                        // text and the hint hidden.
                                        qi++
                                        selected = null
                                        answered = false
                                        ti = ""
                                        qi_showHint = false
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
