package app.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a mathematical limit expression.
 */
public final class Limit extends ValueWrapper {
    /**
     * The only field, so equality and hash depend on it alone.
     */
    public final List operand;

    public Limit(List operand) {
        super();
        Intrinsics.checkNotNullParameter(operand, "sub");
        this.operand = operand;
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
        if (!Intrinsics.areEqual(operand, other.operand)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same hash as a SquareRoot, Superscript or Subtraction over an equal list. equals still
        // separates them through its instanceof check.
        return operand.hashCode();
    }

    @Override
    public final String toString() {
        return "Lim(sub=" + operand + ")";
    }
}
