// R8 outlines of inlined Composer calls: the end and start of remember groups, and the body of
// Updater.set (androidx.compose.runtime)
package B;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class o_2 {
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

    // The body of Updater.set once the value differs: remember it and apply block to the node.
    public static void o(int value, Composer composer, int applied, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(applied), block);
    }
}
