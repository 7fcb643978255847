/*
 * Holds a numerator list and a denominator list. Two instances are equal only when both lists
 * match, and the hash follows the same two lists, so equal fractions hash alike.
 */
package app.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a mathematical fraction, containing a numerator and a denominator.
 */
public final class Fraction extends MarkupToken {
    public final List numerator;
    public final List denominator;

    public Fraction(List numerator, List denominator) {
        super();
        // A null for either list throws here at once, naming it n or d.
        Intrinsics.checkNotNullParameter(numerator, "n");
        Intrinsics.checkNotNullParameter(denominator, "d");
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Fraction)) {
            return false;
        }
        Fraction other = (Fraction) o;
        List otherNumerator = other.numerator;
        if (!Intrinsics.areEqual(this.numerator, otherNumerator)) {
            return false;
        }
        if (!Intrinsics.areEqual(denominator, other.denominator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Swapping the lists changes the hash: numerator hash 5 and denominator hash 7 give 31 × 5
        // + 7 = 162, while the reverse gives 222.
        int hash = numerator.hashCode() * 31;
        return denominator.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Frac(n=" + numerator + ", d=" + denominator + ")";
    }
}
