// kotlin.text.ScreenFloatValueRegEx
// The stdlib in this build no longer has it (toDoubleOrNull checks without a regex), so its value is
// built here as earlier kotlin-stdlib versions built it.
package E1;

import kotlin.text.Regex;

public final class e_2 {
    public static final d_2 a;

    static {
        String digits = "(\\p{Digit}+)";
        String hexDigits = "(\\p{XDigit}+)";
        String exp = "[eE][+-]?" + digits;
        String hexString = "(0[xX]" + hexDigits + "(\\.)?)|(0[xX]" + hexDigits + "?(\\.)" + hexDigits + ")";
        String number = "(" + digits + "(\\.)?(" + digits + "?)(" + exp + ")?)|(\\.(" + digits + ")(" + exp + ")?)|(("
                + hexString + ")[pP][+-]?" + digits + ")";
        a = new d_2(new Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|((" + number + ")[fFdD]?))[\\x00-\\x20]*"));
    }
}
