// kotlin.collections.MapsKt, kotlin.io.FilesKt and androidx.compose.foundation.ScrollKt (members merged into one holder)
package j1;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.io.File;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class x_2 {
    // verticalScroll with the defaults that mask 14 asks for: enabled, no fling behavior, not reversed.
    public static Modifier A(Modifier modifier, ScrollState state, int mask) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static int r(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map s(i1.f_2 pair) {
        return MapsKt.mapOf(new Pair(pair.h, pair.i));
    }

    public static Map t(i1.f_2[] pairs) {
        Pair[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = new Pair(pairs[i].h, pairs[i].i);
        }
        return MapsKt.mapOf(real);
    }

    public static Map u(Map map, i1.f_2 pair) {
        return MapsKt.plus(map, new Pair(pair.h, pair.i));
    }

    public static String v(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    // rememberScrollState() with its initial value left at the default.
    public static ScrollState w(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
