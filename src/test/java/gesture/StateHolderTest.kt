package gesture

import org.junit.Assert.assertEquals
import org.junit.Test

class StateHolderTest {
    @Test
    fun tracksEachAxisApart() {
        val holder = StateHolder()
        // One pixel per millisecond along the first axis; the second axis stays still.
        for (t in 0L..40L step 10) {
            holder.first.addDataPoint(t, t.toFloat())
            holder.second.addDataPoint(t, 5f)
            holder.timestamp = t
        }
        assertEquals(1000f, holder.first.calculateVelocity(), 1f)
        assertEquals(0f, holder.second.calculateVelocity(), 1f)
        assertEquals(40L, holder.timestamp)
    }
}
