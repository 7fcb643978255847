package app.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a mathematical square root expression.
 */
public final class SquareRoot extends MarkupToken {
    /**
     * The only field, so equality and hash depend on it alone.
     */
    public final List radicand;

    public SquareRoot(List radicand) {
        super();
        Intrinsics.checkNotNullParameter(radicand, "c");
        this.radicand = radicand;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SquareRoot)) {
            return false;
        }
        SquareRoot other = (SquareRoot) o;
        if (!Intrinsics.areEqual(radicand, other.radicand)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same hash as a Limit, Superscript or Subscript over an equal list. equals still
        // separates them by class.
        return radicand.hashCode();
    }

    @Override
    public final String toString() {
        return "Sqrt(c=" + radicand + ")";
    }
}
