package fr.calrinex.eleve

import app.level.LevelScreen
import kotlin.math.abs
import kotlin.math.round
import numbers.NumberInput
import kotlinx.serialization.Serializable

// ── Défi de leçon (num ou qcm) ──────────────────────────────────────────────
@Serializable
data class Defi(
    val id: String,
    val kind: String = "num",
    val type: String = "equation",
    val title: String = "DÉFI",
    val q: String,
    val value: Double? = null,
    val choices: List<String> = emptyList(),
    val answer: Int = 0,
    val explain: String = "",
    val hint: String = "",
    val check: String? = null,
    val xp: Int = 40,
) {
    /** La bonne réponse, lisible (texte du choix pour un qcm, valeur pour un num). */
    fun answerText(): String =
        if (kind == "qcm") choices.getOrNull(answer) ?: "?" else LevelScreen.formatNumber(value)

    /** 2 essais en numérique, 1 en QCM. */
    val maxTries: Int
        get() = if (kind == "qcm") 1 else 2

    /** Validation d'une réponse : indice du choix pour le QCM, tolérance numérique sinon. */
    fun isCorrect(input: String): Boolean {
        if (kind == "qcm") {
            // A QCM answer is the choice index as text; surrounding spaces are ignored and
            // non-numeric input is wrong.
            val idx = input.trim().toIntOrNull()
            return idx != null && idx == answer
        }
        // A numeric défi without a value rejects every answer.
        val target = value ?: return false
        // Unparseable input is wrong. Target 2.5 accepts 2.4975 to 2.5025; target 12.5 accepts
        // only ±0.005.
        val v = NumberInput.parseDouble(input) ?: return false
        // cible entière → écart < 1e-6 ; décimale → 0,1 % de max(1, |cible|), au plus 0,005
        return if (target == round(target)) abs(v - target) < 1e-6
        else abs(v - target) <= minOf(0.005, maxOf(1.0, abs(target)) * 1e-3)
    }
}
