// R8 outline of a data class hashCode step: (acc + value's hash) * multiplier
package l;

public final class g_2 {
    public static int b(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
