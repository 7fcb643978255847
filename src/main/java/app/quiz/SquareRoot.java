package app.quiz;

import java.util.List;
import w1.i_2;

/**
 * Represents a mathematical square root expression.
 */
public final class SquareRoot extends ValueWrapper {
    /**
     * The only field, so equality and hash depend on it alone.
     */
    public final List radicand;

    public SquareRoot(List radicand) {
        super();
        i_2.e(radicand, "c");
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
        if (!i_2.a(radicand, other.radicand)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same hash as a Limit, Superscript or Subtraction over an equal list. equals still
        // separates them by class.
        return radicand.hashCode();
    }

    @Override
    public final String toString() {
        return "Sqrt(c=" + radicand + ")";
    }
}
