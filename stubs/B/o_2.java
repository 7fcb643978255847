// R8 outlines of inlined code: data class hashCode and toString steps, string building, and the
// Composer calls of remember blocks and of Updater.set (androidx.compose.runtime)
package B;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class o_2 {
    public static int a(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int b(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int c(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int d(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    // Ends the current group (a node when isNode), starts the replace group key and reads its
    // remembered value (Composer.Empty as n_2.a, as u_2.I() hands it out).
    public static Object f(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        Object value = composer.rememberedValue();
        return value == Composer.Companion.getEmpty() ? n_2.a : value;
    }

    public static String g(String prefix, int value) {
        return prefix + value;
    }

    public static String h(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String j(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }

    public static StringBuilder l(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    // The body of Updater.set once the value differs: remember it and apply block to the node.
    public static void o(int value, Composer composer, int applied, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(applied), block);
    }
}
