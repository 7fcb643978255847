package app.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Subtraction extends ValueWrapper {
    /**
     * The only field, so equality and hash depend on it alone.
     */
    public final List terms;

    public Subtraction(List terms) {
        super();
        Intrinsics.checkNotNullParameter(terms, "c");
        this.terms = terms;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Subtraction)) {
            return false;
        }
        Subtraction other = (Subtraction) o;
        if (!Intrinsics.areEqual(terms, other.terms)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same hash as a Limit, SquareRoot or Superscript over an equal list. equals still
        // separates them by class.
        return terms.hashCode();
    }

    @Override
    public final String toString() {
        return "Sub(c=" + terms + ")";
    }
}
