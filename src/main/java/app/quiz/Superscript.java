package app.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a mathematical superscript (exponent), e.g., x^2.
 */
public final class Superscript extends MarkupToken {
    /**
     * The only field, so equality and hash depend on it alone.
     */
    public final List content;

    public Superscript(List content) {
        super();
        Intrinsics.checkNotNullParameter(content, "c");
        this.content = content;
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
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same hash as a Limit, SquareRoot or Subscript over an equal list. equals still
        // separates them by class.
        return content.hashCode();
    }

    @Override
    public final String toString() {
        return "Sup(c=" + content + ")";
    }
}
