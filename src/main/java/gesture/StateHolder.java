package gesture;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

/**
 * Holds a timestamp and two VelocityTracker1D values created once; both fields are final.
 */
public final class StateHolder {
    public long timestamp;
    public final VelocityTracker1D first = new VelocityTracker1D();
    public final VelocityTracker1D second = new VelocityTracker1D();
}
