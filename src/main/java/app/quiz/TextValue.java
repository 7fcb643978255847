/*
 * Markup token holding a single text string. Its equality, hash and T(s=...) toString are all
 * based on that string alone, so two tokens with the same text are interchangeable.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue extends MarkupToken {
    public final String text;

    public TextValue(String text) {
        // A null text is rejected here with an exception, so hashCode can call text.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(text, "s");
        this.text = text;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        TextValue t = (TextValue) obj;
        if (!Intrinsics.areEqual(this.text, t.text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        return "T(s=" + this.text + ")";
    }
}
