/*
 * Tests three constructors of ProgressState that wrap Android and Compose text types: a font
 * request, paragraph intrinsics over styled text with placeholders, and a paragraph split of a
 * StaticLayout with its bidi runs. The suppression lets the file reach internal Compose types such
 * as ParagraphIntrinsicInfo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.progress

import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsicInfo
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgressStateTest {
    @Test
    fun fontRequestBuildsItsIdentifier() {
        // The identifier joins the authority, package and query with hyphens.
        val request = ProgressState("fonts.example", "com.example", "name=Pixel", listOf(listOf(byteArrayOf(1, 2))))
        assertEquals("fonts.example-com.example-name=Pixel", request.tertiary)
        assertEquals(
            "FontRequest {mProviderAuthority: fonts.example, mProviderPackage: com.example, mQuery: name=Pixel, " +
                "mCertificates: [ \"AQI=\n\" ]}mCertificatesArray: 0",
            request.toString(),
        )
    }

    /**
     * Ten characters with a paragraph style on 3..6, which splits the text into three paragraphs.
     * A density and font scale of 1 make sp equal to pixels.
     */
    private fun intrinsics(vararg placeholders: AnnotatedString.Range<Placeholder>) = ProgressState(
        AnnotatedString("abcdefghij", null, listOf(AnnotatedString.Range(ParagraphStyle(textAlign = TextAlign.End), 3, 6)), null),
        TextStyle(fontSize = 10.sp),
        placeholders.toList(),
        object : Density {
            override val density = 1f
            override val fontScale = 1f
        },
        createFontFamilyResolver(RuntimeEnvironment.getApplication()),
    )

    /**
     * A 4 sp square placeholder over [start, end).
     */
    private fun placeholder(start: Int, end: Int) = AnnotatedString.Range(Placeholder(4.sp, 4.sp, PlaceholderVerticalAlign.Center), start, end)

    @Test
    fun paragraphIntrinsicsCoverTheStyledText() {
        // The placeholder at 4..5 lies inside the middle paragraph 3..6, so it is accepted.
        val text = intrinsics(placeholder(4, 5))
        val paragraphs = (text.tertiary as List<*>).map { (it as ParagraphIntrinsicInfo).let { p -> p.startIndex to p.endIndex } }
        assertEquals(listOf(0 to 3, 3 to 6, 6 to 10), paragraphs)
        assertTrue(text.minIntrinsicWidth > 0f && text.maxIntrinsicWidth >= text.minIntrinsicWidth)
        assertFalse(text.hasStaleResolvedFonts)
    }

    @Test(expected = IllegalArgumentException::class)
    fun placeholderOverlappingTwoParagraphsFails() {
        // The placeholder at 2..4 starts in paragraph 0..3 and ends in 3..6, so construction
        // fails.
        intrinsics(placeholder(2, 4))
    }

    @Test
    fun layoutParagraphsAndBidiRuns() {
        // "ab" and a newline form the first paragraph, and right-to-left letters followed by Latin
        // letters form the second.
        val text = "ab\n\u05e9\u05dc\u05d5\u05dd abc"
        val progress = ProgressState(StaticLayout.Builder.obtain(text, 0, text.length, TextPaint(), 1000).build())
        // Paragraph ends are exclusive offsets: 3, just after the newline, and then the text
        // length.
        assertEquals(listOf(3, text.length), progress.primary)
        // Offset 3 opens paragraph 1, but with the flag set to true it resolves to paragraph 0.
        assertEquals(1, progress.findParagraphIndex(3, false))
        assertEquals(0, progress.findParagraphIndex(3, true))
        assertEquals(3, progress.getParagraphStart(1))
        // The left-to-right first paragraph has no bidi object. The mixed second paragraph has two
        // runs.
        assertNull(progress.getBidi(0))
        assertEquals(2, progress.getBidi(1)!!.runCount)
    }
}
