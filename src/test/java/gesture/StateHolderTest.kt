package gesture

import org.junit.Assert.assertEquals
import org.junit.Test

class StateHolderTest {
    @Test
    fun tracksEachAxisApart() {
        val holder = StateHolder()
        // One pixel per millisecond along the first axis; the second axis stays still.
        for (t in 0L..40L step 10) {
            holder.first.real.addDataPoint(t, t.toFloat())
            holder.second.real.addDataPoint(t, 5f)
            holder.timestamp = t
        }
        assertEquals(1000f, holder.first.real.calculateVelocity(), 1f)
        assertEquals(0f, holder.second.real.calculateVelocity(), 1f)
        assertEquals(40L, holder.timestamp)
    }
}
