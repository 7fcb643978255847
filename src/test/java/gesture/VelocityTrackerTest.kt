package gesture

import org.junit.Assert.assertEquals
import org.junit.Test

class VelocityTrackerTest {
    @Test
    fun tracksEachAxisApart() {
        val holder = VelocityTracker()
        // One pixel per millisecond along the first axis; the second axis stays still.
        for (t in 0L..40L step 10) {
            holder.xVelocityTracker.addDataPoint(t, t.toFloat())
            holder.yVelocityTracker.addDataPoint(t, 5f)
            holder.timestamp = t
        }
        assertEquals(1000f, holder.xVelocityTracker.calculateVelocity(), 1f)
        assertEquals(0f, holder.yVelocityTracker.calculateVelocity(), 1f)
        assertEquals(40L, holder.timestamp)
    }
}
