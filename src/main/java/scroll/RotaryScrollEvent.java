/*
 * An immutable value for one rotary scroll: pixel amounts on both axes, an uptime timestamp and a
 * device ID. Equality, hashing and text all use these four fields.
 */
package scroll;

public final class RotaryScrollEvent {

    public final float verticalScrollPixels;

    public final float horizontalScrollPixels;

    public final long uptimeMillis;

    public final int deviceId;

    /**
     * The constructor takes deviceId before uptimeMillis, the reverse of the field order, so
     * callers must pass them in this order.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof RotaryScrollEvent) {
            RotaryScrollEvent other = (RotaryScrollEvent) o;
            // All four fields must match exactly; any other type, or null, gives false.
            if (other.verticalScrollPixels == verticalScrollPixels && other.horizontalScrollPixels == horizontalScrollPixels
                    && other.uptimeMillis == uptimeMillis && other.deviceId == deviceId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order vertical, horizontal, uptime, then
        // device. With all fields zero, every part hashes to 0 and the result is 0.
        int hash = Float.hashCode(verticalScrollPixels) * 31;
        int combined = ((hash + Float.hashCode(this.horizontalScrollPixels)) * 31 + Long.hashCode(uptimeMillis)) * 31;
        return Integer.hashCode(deviceId) + combined;
    }

    @Override
    public final String toString() {
        // Fields are joined by commas with no spaces, and the text closes with ')'.
        return new StringBuilder("RotaryScrollEvent(verticalScrollPixels=").append(verticalScrollPixels)
                .append(",horizontalScrollPixels=").append(horizontalScrollPixels).append(",uptimeMillis=")
                .append(uptimeMillis).append(",deviceId=").append(deviceId).append(')').toString();
    }
}
