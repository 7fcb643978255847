/*
 * Markup token wrapping a list of content that is compared, hashed and printed through that list.
 * Two vectors are equal when their lists hold equal elements in the same order.
 */
package app.quiz;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Vector extends MarkupToken {
    public final List content;

    public Vector(List content) {
        Intrinsics.checkNotNullParameter(content, "c");
        // The list is stored as given, not copied, so later changes to it alter this token's
        // equality and hash.
        this.content = content;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector)) {
            return false;
        }
        Vector v = (Vector) obj;
        if (!Intrinsics.areEqual(this.content, v.content)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.content.hashCode();
    }

    public final String toString() {
        return "Vec(c=" + this.content + ")";
    }
}
