package app.render

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.quiz.BattleOutcome
import app.quiz.BossFight
import app.quiz.ChallengeCanvas
import app.quiz.CreatureCatalog
import app.quiz.DecorationFactory
import app.quiz.GraphRenderer
import fr.calrinex.eleve.GraphSpec
import numbers.NumberInput
import app.quiz.Green
import app.ui.PixelComposables
import app.quiz.TickLoopCoroutine
import app.quiz.White
import app.quiz.Yellow
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** The battle's drawing: the arena, its end panel, the hit shake, and the pixel painters. */
object RenderUtils {
    /**
     * The fight of a level, kept across recompositions of the same chapter: the given fight, or a
     * new one against a creature of the catalogue with 10 HP a question, and its frame clock.
     */
    @JvmStatic
    @Composable
    fun rememberChapterState(chapterKey: String, questions: Int, lives: Int, fight: BossFight?): BossFight {
        val state = remember(chapterKey) {
            fight ?: BossFight(
                CreatureCatalog.allCards[abs(chapterKey.hashCode() % CreatureCatalog.allCards.size)] as app.quiz.Creature,
                questions * 10,
                lives
            )
        }
        LaunchedEffect(state, TickLoopCoroutine(state))
        return state
    }

    /** The arena: boss, hero and hearts with their effects, drawn again as the fight's clock moves. */
    @JvmStatic
    @Composable
    fun HeroHud(fight: BossFight, heroName: String, modifier: Modifier?) {
        val measurer = rememberTextMeasurer()
        val textStyle = TextStyle(color = Color.White, fontSize = 8.sp, fontFamily = PixelComposables.pixelFont)
        val titleStyle = TextStyle(color = Color.White, fontSize = 12.sp, fontFamily = app.quiz.PixelComposables.pixelFontBold)
        Canvas((modifier ?: Modifier).fillMaxWidth().height(200.dp)) {
            ChallengeCanvas(fight, measurer, textStyle, heroName, titleStyle).invoke(this)
        }
    }

    /**
     * The end of the fight and the XP it gave: after a victory the way on, after a defeat a new
     * try or the way back.
     */
    @JvmStatic
    @Composable
    fun EndOfBattleContent(fight: BossFight, xp: Int, onRetry: () -> Unit, onContinue: () -> Unit, onBack: () -> Unit) {
        val won = fight.getState() == BattleOutcome.VICTORY
        Column(
            Modifier.fillMaxWidth().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            PixelComposables.title(if (won) "VICTOIRE !" else "K.O.", if (won) Green else Yellow, 14.sp)
            PixelComposables.title("+$xp XP", White, 10.sp)
            if (won) {
                PixelComposables.pixelButton("CONTINUER ►", Modifier.fillMaxWidth(), Green) { onContinue() }
            } else {
                PixelComposables.pixelButton("RÉESSAYER", Modifier.fillMaxWidth(), Yellow) { onRetry() }
                PixelComposables.pixelButton("RETOUR", Modifier.fillMaxWidth(), White) { onBack() }
            }
        }
    }

    /**
     * A graph of a lesson, question or exercise: GraphRenderer draws it on a square canvas clipped
     * to its bounds, each curve from its expression in x (one that doesn't parse draws nothing).
     */
    @JvmStatic
    @Composable
    fun GraphSpecView(spec: GraphSpec, modifier: Modifier?) {
        val measurer = rememberTextMeasurer()
        val functions = remember(spec) {
            spec.curves.map { runCatching { NumberInput.parseExpression(it.f) }.getOrElse { DecorationFactory(5) } }
        }
        Canvas((modifier ?: Modifier).fillMaxWidth().aspectRatio(1f).clipToBounds()) {
            GraphRenderer(spec, measurer, functions, 1).invoke(this)
        }
    }

    /** Moves the content sideways while the fight's hit shake lasts. */
    @JvmStatic
    fun hitShake(modifier: Modifier, fight: BossFight): Modifier =
        modifier.offset { IntOffset(fight.shakeOffset().dp.roundToPx(), 0) }

    /** A steady pseudo-random value in [0, 1) for the two indices and the seed. */
    @JvmStatic
    fun noiseAt(i: Int, j: Int, seed: Int): Float {
        var h = i * 374761393 + j * 668265263 + seed * 1274126177
        h = (h xor (h ushr 13)) * 1274126177
        return ((h xor (h ushr 16)) and 0xFFFFFF) / 16777216f
    }

    /** The point at fraction t of the way from a to b. */
    @JvmStatic
    @JvmName("lerpOffset")
    fun lerpOffset(a: Offset, b: Offset, t: Float): Offset = lerp(a, b, t)

    /**
     * Paints a sprite, one square of side px a character, its top left at (x, y): each letter in
     * its colour ('.' and letters without a colour stay empty), all of them in tint when given.
     * fade 0 draws it whole and 1.4 not at all; blink closes the eyes (E and P take A's colour).
     * defaults is the compiled call's mask: 64 leaves fade at 0 and 128 leaves blink off.
     */
    @JvmStatic
    @JvmName("drawSprite")
    fun drawSprite(
        scope: DrawScope,
        sprite: List<String>,
        colors: Map<Char, Color>,
        x: Float,
        y: Float,
        px: Float,
        tint: Color?,
        fade: Float,
        blink: Boolean,
        defaults: Int
    ) {
        val shownFade = if (defaults and 64 != 0) 0f else fade
        val eyesShut = blink && defaults and 128 == 0
        val alpha = (1f - shownFade / 1.4f).coerceIn(0f, 1f)
        sprite.forEachIndexed { row, line ->
            line.forEachIndexed { col, ch ->
                val key = if (eyesShut && (ch == 'E' || ch == 'P')) 'A' else ch
                val color = tint ?: colors[key]
                if (ch != '.' && color != null) {
                    scope.drawRect(
                        color.copy(alpha = alpha),
                        Offset(x + col * px, y + row * px),
                        Size(px, px)
                    )
                }
            }
        }
    }

    /**
     * Sparks thrown out from center: count squares of side size in the colours by turns, flying
     * out to spread × 60 dp and fading as progress goes from 0 to 1.
     */
    @JvmStatic
    @JvmName("drawSparkles")
    fun drawSparkles(
        scope: DrawScope,
        center: Offset,
        progress: Float,
        seed: Int,
        colors: List<Color>,
        count: Int,
        size: Float,
        spread: Float
    ) {
        if (progress < 0f || progress > 1f) return
        val reach = with(scope) { 60.dp.toPx() } * spread * progress
        for (i in 0 until count) {
            val angle = noiseAt(i, 1, seed) * 2 * PI
            val distance = reach * (0.4f + 0.6f * noiseAt(i, 2, seed))
            val side = size * (1f - progress / 2)
            scope.drawRect(
                colors[i % colors.size].copy(alpha = 1f - progress),
                Offset(center.x + (cos(angle) * distance).toFloat() - side / 2, center.y + (sin(angle) * distance).toFloat() - side / 2),
                Size(side, side)
            )
        }
    }
}
