package app.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a mathematical limit expression.
 */
public final class Limit extends MarkupToken {
    /**
     * The only field, so equality and hash depend on it alone.
     */
    public final List subscript;

    public Limit(List subscript) {
        super();
        Intrinsics.checkNotNullParameter(subscript, "sub");
        this.subscript = subscript;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Limit)) {
            return false;
        }
        Limit other = (Limit) o;
        if (!Intrinsics.areEqual(subscript, other.subscript)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same hash as a SquareRoot, Superscript or Subscript over an equal list. equals still
        // separates them through its instanceof check.
        return subscript.hashCode();
    }

    @Override
    public final String toString() {
        return "Lim(sub=" + subscript + ")";
    }
}
