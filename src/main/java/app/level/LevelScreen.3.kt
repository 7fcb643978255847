package app.level

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.calrinex.eleve.Defi
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Locale
import app.progress.ProgressState
import app.quiz.BadgeContent
import app.quiz.ClassLevels
import app.quiz.DefiDetailsContent
import app.quiz.DefiOutcome
import app.quiz.PixelArtSprites
import app.quiz.PixelComposables
import app.quiz.SpriteData

/**
 * The mapping stays valid after the descriptor and channel are closed by `use`, because a mapped
 * buffer does not depend on the channel that created it. A null descriptor from the provider and
 * any IOException both give null.
 */
object LevelScreen {
    fun mapFile(context: Context, uri: Uri): MappedByteBuffer? =
        try {
            context.contentResolver.openFileDescriptor(uri, "r", null)?.use { pfd ->
                FileInputStream(pfd.fileDescriptor).use { fis ->
                    fis.channel.map(FileChannel.MapMode.READ_ONLY, 0, fis.channel.size())
                }
            }
        } catch (e: IOException) {
            null
        }

    // ──────────────────────────────────────────────────────────────────────────────
    // Widget DÉFI DU JOUR
    // ──────────────────────────────────────────────────────────────────────────────

    @Composable
    fun dailyChallengeCard(
        progress: ProgressState,
        niveau: Long,
        onOpen: () -> Unit,
    ) {
        // When there is no défi for this level, the card draws nothing.
        val defi = progress.getDefi(niveau) ?: return
        val canDo: Boolean = progress.isDefiAvailable(niveau)

        // True only when the stored `defiDay` equals `niveau` and `defiOk` is set.
        val alreadyDoneToday: Boolean =
            progress.getProgress().defiDay == niveau &&
                progress.getProgress().defiOk

        // Clignotement du badge « NOUVEAU »
        val blink by rememberInfiniteTransition(label = "defi").animateFloat(
            initialValue = 1f,
            targetValue = 0.35f,
            animationSpec = infiniteRepeatable(tween(550), RepeatMode.Reverse),
            label = "blink",
        )

        // `!canDo` is checked first, so `alreadyDoneToday` only picks the colour when `canDo` is
        // true.
        val statusColor = when {
            !canDo -> PixelArtSprites.report
            alreadyDoneToday -> PixelArtSprites.heartSprite
            else -> PixelArtSprites.flameSprite
        }

        Row(
            modifier = PixelComposables.pixelFrame(
                Modifier.fillMaxWidth(), statusColor, PixelArtSprites.cardFill, 4.dp, true
            )
                .clickable { onOpen() }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = PixelComposables.pixelBorder(Modifier.size(56.dp), PixelArtSprites.ink, statusColor),
                contentAlignment = Alignment.Center,
            ) {
                // `+` builds a new palette with 'W' drawn in ink for this icon only. The shared
                // `SpriteData.palette` is left as it is.
                PixelComposables.colorTable(
                    SpriteData.defiIcon,
                    SpriteData.palette + ('W' to PixelArtSprites.ink),
                    null,
                    5,
                )
            }

            Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PixelComposables.title("DÉFI DU JOUR", statusColor, 9.sp)
                    Spacer(Modifier.weight(1f))
                    if (!canDo) {
                        Box(
                            modifier = PixelComposables.pixelBorder(
                                Modifier.alpha(blink), PixelArtSprites.ink, PixelArtSprites.alert
                            ).padding(horizontal = 6.dp, vertical = 4.dp),
                        ) {
                            PixelComposables.title("! NOUVEAU", PixelArtSprites.textColor, 7.sp)
                        }
                    } else {
                        Box(
                            modifier = PixelComposables.pixelBorder(
                                Modifier, PixelArtSprites.ink, statusColor
                            ).padding(horizontal = 6.dp, vertical = 4.dp),
                        ) {
                            PixelComposables.title(
                                if (alreadyDoneToday) "✓ RÉUSSI" else "FAIT",
                                PixelArtSprites.ink,
                                7.sp,
                            )
                        }
                    }
                }
                Spacer(Modifier.height(4.dp))

                // Lowercasing with Locale.ROOT keeps the result the same on every device locale
                // before the first letter is capitalised. For example, "DÉFI CALCUL" becomes "Défi
                // calcul".
                PixelComposables.caption(
                    "${defi.title.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }} · ${ClassLevels.levelLabel(progress.getProgress().classe)}",
                    PixelArtSprites.textColor,
                    22.sp,
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    PixelComposables.colorTable(SpriteData.streakIcon, SpriteData.palette, null, 2)
                    Spacer(Modifier.width(6.dp))

// ── Progression vers la récompense ──────────────────────────────────────
                    val streak = progress.getDefiStreak2(niveau)
                    val suffix = if (canDo) {
                        "  ·  reviens demain !"
                    } else {
                        // The streak is clamped to 0..5 and each day adds 5 XP, so the bonus is at
                        // most 25. For example, streak 3 with `defi.xp` 20 gives 20 + 15 = 35, and
                        // streak 9 gives 20 + 25 = 45. A negative streak adds nothing.
                        val maxBonus = minOf(maxOf(progress.getDefiStreak2(niveau), 0), 5) * 5
                        val nextXp = defi.xp + maxBonus
                        "  ·  jusqu'à +${nextXp} XP"
                    }
                    PixelComposables.caption(
                        "Série : $streak j" + suffix,
                        PixelArtSprites.report, 18.sp
                    )
                }
            }

            // ── Bouton ─────────────────────────────────────────────────────────────
            PixelComposables.title("►", statusColor, 12.sp)
        }
    }

    /** Multiplie l'opacité d'une couleur par un facteur (inchangée si le facteur est NaN ou ≥ 1) */
    fun scaleAlpha(c: Color, factor: Float): Color =
        if (factor.isNaN() || factor >= 1f) c
        else c.copy(alpha = c.alpha * factor)

    @Composable
    fun defiResult(
        progress: ProgressState,
        defi: Defi,
        niveau: Long,
        reussi: Boolean,
        revelation: DefiOutcome?,
    ) {
        // The title pops in from 0.3 only when there is a revelation. Otherwise it starts at 1 and
        // the animation has nothing to move. Both `remember` and `LaunchedEffect(Unit)` run once
        // per composition, so a later change of `revelation` does not replay the pop.
        val scale = remember { Animatable(if (revelation == null) 1f else 0.3f) }
        LaunchedEffect(Unit) {
            scale.animateTo(1f)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.scale(scale.value)) {
                PixelComposables.title(
                    text = if (reussi) "DÉFI RÉUSSI !" else "DÉFI ÉCHOUÉ",
                    color = if (reussi) PixelArtSprites.heartSprite else PixelArtSprites.alert,
                    size = 18.sp,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(10.dp))

            if (reussi) {
                // Trois icônes de récompense
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    repeat(3) {
                        PixelComposables.colorTable(SpriteData.rewardIcon, SpriteData.palette, null, 5)
                    }
                }
                Spacer(Modifier.height(10.dp))

                // XP gagnée
                val xpGagnee = progress.getProgress().defiXp
                // The XP shown is the amount stored in progress, not `defi.xp`, so it includes any
                // streak bonus recorded there.
                PixelComposables.title("+${xpGagnee} XP", PixelArtSprites.xpColor, 16.sp)
                Spacer(Modifier.height(8.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    PixelComposables.colorTable(SpriteData.streakIcon, SpriteData.palette, null, 3)
                    Spacer(Modifier.width(6.dp))
                    PixelComposables.title(
                        "SÉRIE : ${progress.getDefiStreak2(niveau)} JOUR(S)",
                        PixelArtSprites.report,
                        10.sp,
                    )
                }

                // Level up (si applicable)
                if (revelation != null && revelation.newLevel > revelation.oldLevel) {
                    Spacer(Modifier.height(8.dp))
                    PixelComposables.title("NIVEAU ${revelation.newLevel} !", PixelArtSprites.levelUp, 12.sp)
                }

                // Nouveaux badges
                revelation?.newBadges?.forEach { badge ->
                    Spacer(Modifier.height(8.dp))
                    PixelComposables.pixelIconBox(color = PixelArtSprites.levelUp) {
                        BadgeContent(badge)
                    }
                }

            } else {
                PixelComposables.caption(
                    "Ta série repart de zéro… Nouveau défi demain !",
                    PixelArtSprites.failText, 20.sp, textAlign = TextAlign.Center
                )
            }
        }

        // This box sits outside the Column, so it is placed by the caller's layout after the
        // result block, whatever `reussi` is.
        PixelComposables.pixelIconBox(
            Modifier.fillMaxWidth(),
            if (reussi) PixelArtSprites.heartSprite else PixelArtSprites.alert,
            PixelArtSprites.buttonText,
            12.dp,
        ) {
            DefiDetailsContent(defi, reussi)
        }
    }

    /** Range les bits d'un flottant dans les 32 bits de poids faible d'une valeur */
    fun packFloatBits(bits: Long, value: Float): Long =
        bits or (value.toBits().toLong() and 0xFFFFFFFFL)
}
