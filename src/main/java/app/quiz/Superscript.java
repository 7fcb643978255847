package app.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a mathematical superscript (exponent), e.g., x^2.
 */
public final class Superscript extends ValueWrapper {
    /**
     * The only field, so equality and hash depend on it alone.
     */
    public final List base;

    public Superscript(List base) {
        super();
        Intrinsics.checkNotNullParameter(base, "c");
        this.base = base;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Superscript)) {
            return false;
        }
        Superscript other = (Superscript) o;
        if (!Intrinsics.areEqual(base, other.base)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same hash as a Limit, SquareRoot or Subtraction over an equal list. equals still
        // separates them by class.
        return base.hashCode();
    }

    @Override
    public final String toString() {
        return "Sup(c=" + base + ")";
    }
}
