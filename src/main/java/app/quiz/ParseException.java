/*
 * Checked exception carrying the expression parser's messages, such as "Parenthèse manquante";
 * only the one-argument constructor null-checks the message.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

public final class ParseException extends Exception {
    public ParseException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    // variante sans contrôle de nullité
    public ParseException(String msg, int variant) {
        super(msg);
    }
}
