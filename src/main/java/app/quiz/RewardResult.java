/*
 * An immutable value holding xp, stars, a pass flag, the level before and after, a list of new
 * badges and an optional new class name. equals and hashCode read the same seven fields, so equal
 * results always hash alike, and toString lists all seven.
 */
package app.quiz;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardResult {
    public final int xp;
    public final int stars;
    public final boolean passed;
    public final int oldLevel;
    public final int newLevel;
    public final List newBadges;
    public final String newClass;

    public RewardResult(int xp, int stars, boolean passed, int oldLevel, int newLevel, List newBadges, String newClass) {
        this.xp = xp;
        this.stars = stars;
        this.passed = passed;
        this.oldLevel = oldLevel;
        this.newLevel = newLevel;
        this.newBadges = newBadges;
        this.newClass = newClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardResult)) {
            return false;
        }
        RewardResult rewardResult = (RewardResult) other;
        if (this.xp != rewardResult.xp) {
            return false;
        }
        if (this.stars != rewardResult.stars) {
            return false;
        }
        if (this.passed != rewardResult.passed) {
            return false;
        }
        if (this.oldLevel != rewardResult.oldLevel) {
            return false;
        }
        if (this.newLevel != rewardResult.newLevel) {
            return false;
        }
        // The lists are compared element by element through their equals. newClass may be null on
        // either side, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.newBadges, rewardResult.newBadges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newClass, rewardResult.newClass)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A standard fold that multiplies by 31 over the fields in declaration order. newBadges is
        // dereferenced here, so it must not be null, while a null newClass adds 0.
        int result = Integer.hashCode(this.xp) * 31;
        int result2 = ((result + Integer.hashCode(this.stars)) * 31 + Boolean.hashCode(this.passed)) * 31;
        int result3 = (result2 + Integer.hashCode(this.oldLevel)) * 31;
        int result4 = (result3 + Integer.hashCode(this.newLevel)) * 31;
        int result5 = (result4 + this.newBadges.hashCode()) * 31;
        String newClass = this.newClass;
        return result5 + (newClass == null ? 0 : newClass.hashCode());
    }

    @Override
    public final String toString() {
        // The labels are literal text: the prefix is Reward and the last label is newClasse, which
        // differ from the class and field names.
        return "Reward(xp=" + this.xp + ", stars=" + this.stars + ", passed=" + this.passed + ", oldLevel=" + this.oldLevel + ", newLevel=" + this.newLevel + ", newBadges=" + this.newBadges + ", newClasse=" + this.newClass + ")";
    }
}
