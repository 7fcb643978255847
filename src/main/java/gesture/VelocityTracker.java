package gesture;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

/**
 * Holds a timestamp and two VelocityTracker1D values created once; both fields are final.
 */
public final class VelocityTracker {
    public long timestamp;
    public final VelocityTracker1D xVelocityTracker = new VelocityTracker1D();
    public final VelocityTracker1D yVelocityTracker = new VelocityTracker1D();
}
