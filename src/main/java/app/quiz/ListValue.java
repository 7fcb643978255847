package app.quiz;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a non-null list. Equality and hash follow the list's own equals and hashCode.
 */
public final class ListValue extends ValueWrapper {
    public final List c;

    public ListValue(List list) {
        Intrinsics.checkNotNullParameter(list, "c");
        this.c = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListValue)) {
            return false;
        }
        ListValue v = (ListValue) obj;
        if (!Intrinsics.areEqual(this.c, v.c)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.c.hashCode();
    }

    public final String toString() {
        // Formats as Vec(c=<list>).
        return "Vec(c=" + this.c + ")";
    }
}
