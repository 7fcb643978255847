package app.quiz;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a non-null string. Equality and hash depend only on that string.
 */
public final class TextValue extends ValueWrapper {
    public final String s;

    public TextValue(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        this.s = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        TextValue t = (TextValue) obj;
        if (!Intrinsics.areEqual(this.s, t.s)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.s.hashCode();
    }

    public final String toString() {
        // Formats as T(s=<text>).
        return "T(s=" + this.s + ")";
    }
}
