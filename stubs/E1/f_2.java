// kotlin.text.StringsKt
package E1;

import kotlin.text.StringsKt;

public final class f_2 {
    public static boolean D0(String text) {
        return StringsKt.isBlank(text);
    }

    public static String L0(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static CharSequence M0(String text) {
        return StringsKt.trim(text);
    }

    public static boolean x0(String text, String other) {
        return StringsKt.contains(text, other, false);
    }
}
