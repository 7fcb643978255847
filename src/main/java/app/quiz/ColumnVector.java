/*
 * Holds a pair of lists and compares them by value: it equals only another ColumnVector whose
 * first and second lists both match, and its hash is built from the same two lists.
 */
package app.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ColumnVector extends MarkupToken {
    public final List first;
    public final List second;

    public ColumnVector(List first, List second) {
        super();
        // A null for either list throws here, naming the parameter a or b.
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColumnVector)) {
            return false;
        }
        ColumnVector other = (ColumnVector) o;
        List otherFirst = other.first;
        if (!Intrinsics.areEqual(this.first, otherFirst)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Order counts in the hash: list hashes 1 and 2 give 31 × 1 + 2 = 33, while 2 and 1 give
        // 64.
        int hash = first.hashCode() * 31;
        return second.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Col(a=" + first + ", b=" + second + ")";
    }
}
