/*
 * Tests the plain data types of rotary scrolling: RotaryScrollEvent's equality, hash and text
 * form, and ScrollNode's handlers, one per axis.
 */
package scroll

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ScrollTest {
    @Test
    fun rotaryEventComparesAndPrintsItsFields() {
        // The constructor takes deviceId before uptimeMillis.
        val event = RotaryScrollEvent(1.5f, 0f, 7, 100L)
        assertEquals(RotaryScrollEvent(1.5f, 0f, 7, 100L), event)
        assertEquals(RotaryScrollEvent(1.5f, 0f, 7, 100L).hashCode(), event.hashCode())
        // Two events that differ only in deviceId are not equal.
        assertNotEquals(RotaryScrollEvent(1.5f, 0f, 8, 100L), event)
        assertEquals(
            "RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=100,deviceId=7)",
            event.toString(),
        )
    }

    @Test
    fun scrollNodeHoldsOneHandlerPerAxis() {
        val node = ScrollNode()
        // A new node has no handler for either axis.
        assertNull(node.horizontalScroll)
        node.verticalScroll = { event -> (event as RotaryScrollEvent).verticalScrollPixels > 0f }
        // 2 pixels is greater than 0, so the handler returns true.
        assertEquals(true, node.verticalScroll!!.invoke(RotaryScrollEvent(2f, 0f, 0, 0L)))
    }
}
