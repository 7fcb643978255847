package app.level

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.progress.ProgressState
import app.quiz.ClassLevels
import app.quiz.Palette
import app.quiz.PixelArtSprites
import app.quiz.caption
import app.quiz.pixelBorder
import app.quiz.pixelButton
import app.quiz.pixelSprite
import app.quiz.pixelText
import app.reflection.ThrowableReflection
import app.sdk.SdkInfo
import fr.calrinex.eleve.Chapter
import fr.calrinex.eleve.Level
import java.io.Closeable
import java.io.IOException
import java.time.LocalDate

@Composable
fun drawChapterCard(
    progress: ProgressState,
    chapterIndex: Int,
    chapter: Chapter,
    selected: Boolean,
    onClick: (Chapter) -> Unit
) {
    // The card is clickable only when the app supports the chapter and the player's class has
    // unlocked it.
    val supported = chapter.supported && selected
    val frame = if (supported) Palette.colorByName(chapter.color) else Palette.brown
    // Each level is worth at most 3 stars, so a 5-level chapter totals 15.
    val total = chapter.levels.size * 3
    val done = chapter.levels.sumOf { progress.getStars2(it.id) }
    // The boss mark appears once any boss-type level has at least one star.
    val boss = chapter.levels.any { it.type == "boss" && progress.getStars2(it.id) > 0 }
    val unlockedLevel = ClassLevels.levelStatus(progress.unlockedClass, chapter.niveaux)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pixelBorder(frame, Palette.black, 4f, supported)
            .clickable(enabled = supported) { onClick(chapter) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .pixelBorder(Palette.dark, frame),
            contentAlignment = Alignment.Center
        ) {
            if (selected) {
                // chapterIndex is zero-based; the badge shows it from 1.
                pixelText((chapterIndex + 1).toString(), Palette.dark, 20.sp)
            } else {
                pixelSprite(PixelArtSprites.lockSprite, mapOf('D' to Palette.dark), null, 4f)
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                pixelText(
                    "MONDE ${chapterIndex + 1}" + if (boss) "  ✓ BOSS" else "",
                    frame,
                    8.sp
                )
                Spacer(modifier = Modifier.weight(1f))
                if (selected) levelBadge(unlockedLevel)
            }
            Spacer(modifier = Modifier.height(4.dp))
            caption(
                chapter.title,
                if (selected) Palette.white else Palette.purple,
                24.sp
            )
            // The update prompt wins over the locked text, even when the chapter is also locked.
            if (!chapter.supported) {
                caption("Mets à jour l'appli pour jouer à ce monde !", Palette.orange, 18.sp)
            } else if (!selected) {
                caption(
                    "Verrouillé · ${chapter.levels.size} niveaux",
                    Palette.purple,
                    18.sp
                )
            } else {
                caption(chapter.subtitle, Palette.purple, 18.sp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    pixelSprite(PixelArtSprites.crownSprite, PixelArtSprites.crownColors, null, 2f)
                    Spacer(modifier = Modifier.width(6.dp))
                    caption(
                        "$done / $total  ·  ${chapter.levels.size} niveaux",
                        Palette.yellow,
                        18.sp
                    )
                }
            }
        }
        // The arrow shows only on clickable cards; "!" marks unsupported chapters, and locked but
        // supported ones show nothing.
        pixelText(
            if (supported) "►" else if (!chapter.supported) "!" else "",
            frame,
            12.sp
        )
    }
}

@Composable
fun drawLevelPath(
    progress: ProgressState,
    chapter: Chapter,
    onLevel: (Level) -> Unit
) {
    val levelCount = chapter.levels.size
    // First playable level that has no star yet
    val nextIndex = (0 until levelCount).firstOrNull { idx ->
        progress.isPreviousLevelDone(chapter, idx) && progress.getStars2(chapter.levels[idx].id) == 0
    }
    // Scales from 1 to 1.12 and back, 500 ms each way, for the next level's highlight.
    val pulse by rememberInfiniteTransition(label = "p").animateFloat(
        initialValue = 1f,
        targetValue = 1.12f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 500, easing = FastOutSlowInEasing),
            RepeatMode.Reverse
        ),
        label = "s"
    )
    // The height must match the nodeSize passed below: 5 levels at 112 give 560 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height((levelCount * 112f).dp)
    ) {
        // -1 means every playable level already has a star, so no node pulses.
        drawWorldLevels(
            levelCount = levelCount,
            progress = progress,
            chapter = chapter,
            nodeSize = 112f,
            nextIndex = nextIndex ?: -1,
            onLevel = onLevel,
            pulseScale = pulse
        )
    }
}

@Composable
fun drawWorldScreen(
    progress: ProgressState,
    onChapter: (Chapter) -> Unit,
    onGrimoire: () -> Unit,
    onProfile: () -> Unit,
    onDaily: () -> Unit,
    day: Long = LocalDate.now().toEpochDay()
) {
    val source = progress.content
    val rank = ClassLevels.levelRank(progress.unlockedClass)
    // Each chapter keeps its position in ordered() as its index, so the "MONDE n" number counts
    // across all groups, not within one.
    val supportedWorlds = source.ordered().withIndex().groupBy { value -> value.value.niveau }
    // Class keys known to ClassLevels.levelOrder come first in that order, then any unknown keys
    // follow in ascending natural order.
    val levels = ClassLevels.levelOrder.filter { supportedWorlds.containsKey(it) } +
        supportedWorlds.keys.filter { it !in ClassLevels.levelOrder }
            .sortedWith { first, second -> first.compareTo(second) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Palette.background)
    ) {
        worldTopBar(progress, onProfile)
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            pixelText("CHOISIS TON MONDE", Palette.yellow, 13.sp, Modifier.fillMaxWidth(), TextAlign.Center)
            caption(
                "Ta classe : ${ClassLevels.levelLabel(progress.unlockedClass)}",
                Palette.purple,
                18.sp,
                Modifier.fillMaxWidth(),
                TextAlign.Center
            )
            dailyChallengeCard(progress, day, onDaily)
            levels.forEach { levelKey ->
                val locked = levelKey in ClassLevels.levelOrder &&
                    ClassLevels.levelRank(levelKey) > rank
                drawChapterHeaderRow(progress, levelKey, !locked)
                supportedWorlds[levelKey].orEmpty().forEach { (index, world) ->
                    drawChapterCard(
                        progress = progress,
                        chapterIndex = index,
                        chapter = world,
                        selected = !locked,
                        onClick = onChapter
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Palette.black)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            pixelButton(
                text = "GRIMOIRE",
                modifier = Modifier.weight(1f),
                background = Palette.accent,
                onClick = onGrimoire
            )
            pixelButton(
                text = "PROFIL",
                modifier = Modifier.weight(1f),
                background = Palette.blue,
                onClick = onProfile
            )
        }
    }
}

abstract class LevelScreen(@JvmField val index: Int) {

    companion object {

        @JvmStatic
        fun wobble(idx: Int): Float =
            0.5f + 0.28f * kotlin.math.sin(idx * 1.1f)

        // True when the point lies inside the node's laid-out bounds in root coordinates
        @JvmStatic
        fun containsPoint(node: DelegatableNode, position: Offset): Boolean {
            // requireLayoutCoordinates needs an attached node, so detached nodes are rejected
            // first.
            if (!node.node.isAttached) return false
            val coordinates = node.requireLayoutCoordinates()
            if (!coordinates.isAttached) return false
            val size = coordinates.size
            val topLeft = coordinates.positionInRoot()
            val left = topLeft.x
            val top = topLeft.y
            val bottom = size.height + top
            // All four edges are inclusive, so a point exactly on the right or bottom edge counts
            // as inside.
            return position.x in left..(size.width + left) && position.y in top..bottom
        }

        // Throwable.addSuppressed is only called directly from API 19 on; older versions use reflection
        @JvmStatic
        fun addSuppressedCompat(error: Throwable, exception: Throwable) {
            // A throwable cannot suppress itself; Throwable.addSuppressed throws
            // IllegalArgumentException in that case, so that call is skipped.
            if (error !== exception) {
                val sdkVersion = SdkInfo.version
                // An unknown version (null) takes the direct call.
                if (sdkVersion != null && sdkVersion < 19) {
                    // When the reflective handle is null, the suppressed exception is dropped
                    // without error.
                    ThrowableReflection.addSuppressed?.invoke(error, exception)
                } else {
                    error.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun requireSpecified(value: Long) {
            // Throws IllegalArgumentException for an unspecified value; specified values pass
            // through with no effect.
            if (isUnspecified(value)) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is a no-op.
            if (closeable != null) {
                // Only IOException is swallowed; any other exception from close still propagates.
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                    // close failures are ignored
                }
            }
        }
    }
}
