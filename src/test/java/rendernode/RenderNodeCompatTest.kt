/*
 * Checks the RenderNodeCompat helpers on one node, one bitmap and one view under native graphics.
 * setNodePosition sets the node's width and height, and the two offsets then move left and top
 * without changing that size.
 */
package rendernode

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RenderNodeCompatTest {
    @Test
    fun placesNodesAndClearsCanvas() {
        val node = RenderNodeCompat.createComposeRenderNode()
        RenderNodeCompat.setNodePosition(node, 30, 20)
        RenderNodeCompat.offsetHorizontally(node, 5)
        RenderNodeCompat.offsetVertically(node, 7)
        // The order is left, top, width, height: 30 and 20 come through as the size, and 5 and 7
        // as the offsets.
        assertEquals(listOf(5, 7, 30, 20), listOf(node.left, node.top, node.width, node.height))
        RenderNodeCompat.enableOverlappingRendering(node)
        assertTrue(node.hasOverlappingRendering())

        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The CLEAR blend mode wipes the red bitmap, so the pixel reads 0, fully transparent.
        RenderNodeCompat.drawWithBlendMode(Canvas(bitmap), BlendMode.CLEAR)
        assertEquals(0, bitmap.getPixel(1, 1))

        val view = View(RuntimeEnvironment.getApplication())
        RenderNodeCompat.disableForceDark(view)
        assertFalse(view.isForceDarkAllowed)
    }
}
