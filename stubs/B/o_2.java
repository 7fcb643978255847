// R8 outline of inlined Composer calls: the end of one remember group and the start of the next
// (androidx.compose.runtime)
package B;

import androidx.compose.runtime.Composer;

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
}
