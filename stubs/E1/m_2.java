// kotlin.text.StringsKt (replace)
package E1;

import kotlin.text.StringsKt;

public final class m_2 {
    public static String s0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
