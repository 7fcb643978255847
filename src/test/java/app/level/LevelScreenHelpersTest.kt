/*
 * Checks the static helpers of LevelScreen under Robolectric by calling them directly, without a
 * screen in between. One test attaches a probe modifier node to a real activity's composition so
 * that containsPoint has layout coordinates to test against. The other tests pass fixed numbers,
 * colours, spans, exceptions, files and continuations to the helpers and compare the results. The
 * tests share only the application context, which supplies the display density and the files
 * directory.
 */
package app.level

import android.net.Uri
import android.os.Looper
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.io.Closeable
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LevelScreenHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * An empty node whose only job is to be placed in a layout, giving containsPoint something to
     * measure against.
     */
    class Probe : Modifier.Node()

    /**
     * create hands back the same Probe the test holds, and two elements are equal only when they
     * wrap that same instance, so the node placed in the layout is the one the assertions query.
     */
    class ProbeElement(val probe: Probe) : ModifierNodeElement<Probe>() {
        override fun create() = probe
        override fun update(node: Probe) {}
        override fun hashCode() = probe.hashCode()
        override fun equals(other: Any?) = other is ProbeElement && other.probe === probe
    }

    @Test
    fun containsPointOnlyInsideAnAttachedNode() {
        val probe = Probe()
        // Before it is attached, the node has no layout, so no point is inside it.
        assertFalse(LevelScreen.containsPoint(probe, Offset(1f, 1f)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Box(Modifier.size(10.dp).then(ProbeElement(probe))) }
        // Idling the main looper lets composition, measure and layout run, which attaches the node
        // and gives it a size.
        shadowOf(Looper.getMainLooper()).idle()
        // (1, 1) lies inside the 10 dp box at any density above 0.1, while y = 5000 falls far
        // below it.
        assertTrue(LevelScreen.containsPoint(probe, Offset(1f, 1f)))
        assertFalse(LevelScreen.containsPoint(probe, Offset(1f, 5000f)))
    }

    @Test
    fun numbersAndColours() {
        assertEquals(0.5f, LevelScreen.wobble(0), 0f)
        // packFloatBits keeps the high 32 bits of the long and puts the float's raw bits in the
        // low 32. Packing 1.5f beside 5 shl 32 reads back 5 above and 1.5f below.
        val packed = LevelScreen.packFloatBits(5L shl 32, 1.5f)
        assertEquals(5L, packed ushr 32)
        assertEquals(1.5f, Float.fromBits(packed.toInt()), 0f)
        // scaleAlpha multiplies the existing alpha: 0.5 times 0.5 gives 0.25, checked within 0.01.
        // A NaN factor returns the colour unchanged.
        assertEquals(0.25f, LevelScreen.scaleAlpha(Color.Red.copy(alpha = 0.5f), 0.5f).alpha, 0.01f)
        assertEquals(Color.Red, LevelScreen.scaleAlpha(Color.Red, Float.NaN))
        val density = Density(2f, 1f)
        // At font scale 1, 24 sp at density 2 is 48 px, and that value is returned whatever the 32
        // px font size.
        assertEquals(48f, LevelScreen.lineHeightInPx(24.sp, 32f, density), 0f)
        // Above a font scale of 1.05 the ratio to the font size is kept: a line as high as the font.
        val scaled = Density(1f, 2f)
        val fontPx = with(scaled) { 16.sp.toPx() }
        assertEquals(fontPx, LevelScreen.lineHeightInPx(16.sp, fontPx, scaled), 0.5f)
        // An em line height is a multiple of the font size in pixels, so 1.5 times 20 gives 30. An
        // unspecified unit gives NaN.
        assertEquals(30f, LevelScreen.lineHeightInPx(1.5.em, 20f, density), 0f)
        assertTrue(LevelScreen.lineHeightInPx(TextUnit.Unspecified, 20f, density).isNaN())
        // createDensity takes the screen density from the context's display metrics but fixes the
        // font scale at 1.
        val created = LevelScreen.createDensity(context)
        assertEquals(context.resources.displayMetrics.density, created.density, 0f)
        assertEquals(1f, created.fontScale, 0f)
    }

    @Test
    fun spansOverText() {
        val text = SpannableString("Bravo")
        LevelScreen.setForegroundColorSpan(text, Color.Red, 0, 2)
        // An unspecified colour adds no span, so only the red span over [0, 2) remains.
        LevelScreen.setForegroundColorSpan(text, Color.Unspecified, 0, 5)
        // 10 sp at density 2 becomes an absolute span of 20 px, while an em size becomes a
        // relative span with factor 1.5.
        LevelScreen.setFontSizeSpan(text, 10.sp, Density(2f), 0, 2)
        LevelScreen.setFontSizeSpan(text, 1.5.em, Density(2f), 2, 5)
        assertEquals(listOf(Color.Red.toArgb()), text.getSpans(0, 5, ForegroundColorSpan::class.java).map { it.foregroundColor })
        assertEquals(20, text.getSpans(0, 5, AbsoluteSizeSpan::class.java).single().size)
        assertEquals(1.5f, text.getSpans(0, 5, RelativeSizeSpan::class.java).single().sizeChange, 0f)
    }

    @Test
    fun errorsAndClosing() {
        // A specified unit passes silently, and an unspecified one throws IllegalArgumentException
        // with the message compared below.
        LevelScreen.requireSpecified(12.sp.packedValue)
        assertEquals("Cannot perform operation for Unspecified type.", failure { LevelScreen.requireSpecified(TextUnit.Unspecified.packedValue) })
        assertEquals("bad", failure { LevelScreen.throwIllegalArgument("bad") })
        val error = IllegalStateException("first")
        val later = IOException("second")
        // The later exception is attached once. Suppressing the error into itself adds nothing and
        // throws nothing, which leaves a single suppressed entry.
        LevelScreen.addSuppressedCompat(error, later)
        LevelScreen.addSuppressedCompat(error, error)
        assertEquals(listOf(later), error.suppressed.toList())
        // closeQuietly swallows the IOException thrown by close and accepts null. The test passes
        // as long as neither call throws.
        LevelScreen.closeQuietly(Closeable { throw IOException("disk") })
        LevelScreen.closeQuietly(null)
    }

    /**
     * Gives the message of an IllegalArgumentException thrown by the block, or null if the block
     * completes. Any other exception fails the test.
     */
    private fun failure(block: () -> Unit): String? =
        try { block(); null } catch (e: IllegalArgumentException) { e.message }

    @Test
    fun mapFileReadsAFileOrGivesNull() {
        val file = File(context.filesDir, "data.bin").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // The mapped buffer holds the file's bytes, so index 1 reads 8. A missing file gives null
        // rather than an exception.
        assertEquals(8.toByte(), LevelScreen.mapFile(context, Uri.fromFile(file))!!.get(1))
        assertNull(LevelScreen.mapFile(context, Uri.fromFile(File(context.filesDir, "missing"))))
    }

    @Test
    fun cancellableCoroutineDeliversItsResult() {
        val results = mutableListOf<Result<Int>>()
        // Records each result in arrival order. The same object is passed as both continuation
        // arguments below.
        val completion = object : Continuation<Int> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Int>) { results += result }
        }
        // Both starts complete before the assertions run: a returned value arrives as a success,
        // and a thrown error arrives as a failure that keeps its message.
        LevelScreen.startCancellableCoroutine<Continuation<Int>, Int>({ 42 }, completion, completion)
        LevelScreen.startCancellableCoroutine<Continuation<Int>, Int>({ error("lost") }, completion, completion)
        assertEquals(42, results[0].getOrNull())
        assertEquals("lost", results[1].exceptionOrNull()!!.message)
    }
}
