package app.quiz;

import java.util.List;
import w1.i_2;

public final class Subtraction extends ValueWrapper {
    /**
     * The only field, so equality and hash depend on it alone.
     */
    public final List terms;

    public Subtraction(List terms) {
        super();
        i_2.e(terms, "c");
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
        if (!i_2.a(terms, other.terms)) {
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
