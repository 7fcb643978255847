package app.level

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.progress.ProgressState
import app.quiz.AnswerSubmitter
import app.quiz.ClassLevels
import app.quiz.DefiOutcome
import app.quiz.DefiRetryContent
import app.quiz.DefiTextContent
import app.quiz.DurationLabelContent
import app.quiz.Palette
import app.quiz.PixelComposables
import app.text.PixelTexts

/**
 * Écran du défi du jour : titre, énoncé, saisie de la réponse et bouton
 * VALIDER, ou bien le résultat du défi avec le bouton de retour.
 */
@Composable
fun showDefi(state: ProgressState, defiDay: Long, onBack: () -> Unit, label: String = "") {
    // If no challenge exists for this day, the screen calls onBack and draws nothing. This runs
    // during composition, so it repeats on each recomposition while getDefi returns null.
    val defi = state.getDefi(defiDay) ?: run { onBack(); return }
    // These values survive recomposition but reset when the screen leaves composition.
    var textValue by remember { mutableStateOf("") }
    val selectedIndex = remember { mutableStateOf<Int?>(null) }
    val outcome = remember { mutableStateOf<DefiOutcome?>(null) }
    val ctx = state.progress
    val defiAvailable = state.isDefiAvailable(defiDay)
    // Stored progress counts as solved only when it refers to this same day, so a success from
    // another day is ignored.
    val defiSolved = ctx.defiDay == defiDay && ctx.defiOk
    // Tries stored for another day count as zero. For example, with maxTries 3 and one try today,
    // the caption reads "Essais restants : 2 / 3".
    val triesDoneToday = if (ctx.defiDay == defiDay) ctx.defiTries else 0
    // This is rebuilt on every recomposition, so the submitter is always created with the text
    // typed so far.
    val onSubmit = AnswerSubmitter(defi, selectedIndex, textValue, state, defiDay, outcome)
    val tColors = Palette
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(tColors.darkBlue)
    ) {
        showHeaderWithBack("DÉFI DU JOUR", tColors.orange, onBack) {
            DurationLabelContent(state, defiDay)
        }
        // The weight gives the scrolling area the leftover height, so the bottom return bar stays
        // pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    PixelComposables.pixelBox(Modifier, tColors.navy, tColors.orange)
                        .padding(vertical = 8.dp)
                ) {
                    PixelComposables.title(defi.title, tColors.navy, 9.toSpUnit())
                }
                Spacer(Modifier.width(8.dp))
                // Classe de l'élève, affichée à côté du titre du défi.
                PixelComposables.title(
                    ClassLevels.levelLabel(ctx.classe).uppercase(), tColors.gray, 9.toSpUnit()
                )
                // The flexible spacer pushes the XP label to the right edge of the row.
                Spacer(Modifier.weight(1f))
                PixelComposables.title("+${defi.xp} XP", tColors.yellow, 9.toSpUnit())
            }
            PixelComposables.panel(Modifier.fillMaxWidth(), tColors.orange) {
                DefiTextContent(defi)
            }
            // The answer form and the result are exclusive, switched on defiAvailable. The bottom
            // return bar uses the same flag.
            if (!defiAvailable) {
                val triesLeft = defi.maxTries - triesDoneToday
                PixelComposables.caption(
                    if (defi.maxTries == 1) "Un seul essai : réfléchis bien !"
                    else "Essais restants : $triesLeft / ${defi.maxTries}",
                    tColors.purple,
                    19.toSpUnit()
                )
                // QCM : chaque proposition est une ligne cliquable (choix unique) ;
                // sinon un champ de saisie numérique. Le bouton VALIDER suit dans
                // les deux cas.
                if (defi.kind == "qcm") {
                    defi.choices.forEachIndexed { i, choice ->
                        val picked = selectedIndex.value == i
                        Row(
                            modifier = PixelComposables.pixelBox(
                                Modifier.fillMaxWidth(),
                                if (picked) tColors.yellow else tColors.gray,
                                if (picked) tColors.highlight else tColors.surface,
                            )
                                .clickable { selectedIndex.value = i }
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                PixelComposables.pixelBox(
                                    Modifier,
                                    tColors.navy,
                                    if (picked) tColors.yellow else tColors.gray,
                                ).padding(horizontal = 8.dp)
                            ) {
                                // Letters cycle every four choices, so a fifth choice (i = 4) is
                                // labelled A again.
                                PixelComposables.title("ABCD"[i % 4].toString(), tColors.navy, 10.toSpUnit())
                            }
                            Spacer(Modifier.width(12.dp))
                            PixelTexts.body(choice, tColors.text, 23.toSpUnit())
                        }
                    }
                } else {
                    ValueEditor(textValue, { textValue = it }, kind = "num", single = true,)
                }
                // The panel shows after at least one try today. It stays until an outcome with ok
                // == true exists, including when no answer has been submitted on this screen yet.
                if (triesDoneToday > 0 && outcome.value?.ok != true) {
                    PixelComposables.panel(Modifier.fillMaxWidth(), tColors.red, tColors.surface, 10.dp) {
                        DefiRetryContent(defi)
                    }
                }
                PixelComposables.pixelButton(
                    text = "VALIDER",
                    modifier = Modifier.fillMaxWidth(),
                    color = tColors.yellow,
                    enabled = (if (defi.kind == "qcm") selectedIndex.value != null else textValue.isNotBlank()),
                    onClick = { onSubmit() },
                )
            } else {
                defiResult(
                    state,
                    defi,
                    defiDay,
                    defiSolved,
                    outcome.value,
                )
            }
        }
        if (defiAvailable) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(tColors.surface)
                    .padding(8.dp)
            ) {
                PixelComposables.pixelButton(
                    text = "RETOUR AUX MONDES ►",
                    modifier = Modifier.fillMaxWidth(),
                    color = if (defiSolved) tColors.green else tColors.yellow,
                    onClick = onBack,
                )
            }
        }
    }
}

/**
 * This combines display density with the font scale. When F0.b_2.a returns null for the scale,
 * E0.k_2 built from that same scale is used instead.
 */
fun createDensity(ctx: Context): E0.d_2 {
    val scale = ctx.resources.configuration.fontScale
    return E0.d_2(
        ctx.resources.displayMetrics.density,
        scale,
        F0.b_2.a(scale) ?: E0.k_2(scale)
    )
}
