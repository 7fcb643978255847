// kotlin.text.Regex
// kotlin.text.Regex is final, so this holds a real Regex's pattern as field h (Regex's nativePattern).
package E1;

import java.util.regex.Pattern;
import kotlin.text.Regex;

public final class d_2 {
    public final Pattern h;

    public d_2(Regex regex) {
        this.h = regex.toPattern();
    }
}
