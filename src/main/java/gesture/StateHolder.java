package gesture;

import W0.r_2;

/**
 * Holds a timestamp and two r_2 values created once; both fields are final.
 */
public final class StateHolder {
    public long timestamp;
    public final r_2 first = new r_2();
    public final r_2 second = new r_2();
}
