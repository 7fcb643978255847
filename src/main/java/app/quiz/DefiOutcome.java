/*
 * Immutable value holding the result of answering a challenge: success and finish flags, remaining
 * tries, xp, streak, the level before and after, and newly earned badges. Equality and hashing
 * cover all eight fields, so two results built from the same values are equal. The six-argument
 * constructor serves results with no level change and no badges, and a bit mask can zero xp and
 * streak.
 */
package app.quiz;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Résultat d'une réponse à un défi. */
public final class DefiOutcome {
  /**
   * ok and finished are separate flags; nothing in this class ties one to the other.
   */
  public final boolean ok;
  public final boolean finished;
  public final int triesLeft;
  public final int xp;
  public final int streak;
  public final int oldLevel;
  public final int newLevel;
  /**
   * Stored as the reference that was passed in; equals compares it using the list's own equals.
   */
  public final List newBadges;

  /**
   * newBadges goes through Intrinsics.checkNotNullParameter before any field is assigned.
   */
  public DefiOutcome(final boolean ok, final boolean finished, final int triesLeft, final int xp, final int streak, final int oldLevel, final int newLevel, final List newBadges) {
    Intrinsics.checkNotNullParameter(newBadges, "newBadges");
    this.ok = ok;
    this.finished = finished;
    this.triesLeft = triesLeft;
    this.xp = xp;
    this.streak = streak;
    this.oldLevel = oldLevel;
    this.newLevel = newLevel;
    this.newBadges = newBadges;
  }

  // Bit 8 du masque : xp à 0 ; bit 16 : streak à 0. Niveaux à 0 et aucun badge.
  public DefiOutcome(final boolean ok, final boolean finished, final int triesLeft, final int xp, final int streak, final int mask) {
    // Example: mask 0x18 zeroes both xp and streak, mask 0 keeps both. oldLevel and newLevel are
    // always 0 here and newBadges is the empty list.
    this(ok, finished, triesLeft, (mask & 8) != 0 ? 0 : xp, (mask & 0x10) != 0 ? 0 : streak, 0, 0, CollectionsKt.emptyList());
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DefiOutcome)) {
      return false;
    } else {
      DefiOutcome result = (DefiOutcome) other;
      // Fields are compared in declaration order and the first mismatch returns false. newBadges
      // is compared last, through Intrinsics.areEqual.
      if (this.ok != result.ok) {
        return false;
      } else if (this.finished != result.finished) {
        return false;
      } else if (this.triesLeft != result.triesLeft) {
        return false;
      } else if (this.xp != result.xp) {
        return false;
      } else if (this.streak != result.streak) {
        return false;
      } else if (this.oldLevel != result.oldLevel) {
        return false;
      } else if (this.newLevel != result.newLevel) {
        return false;
      } else {
        return Intrinsics.areEqual(this.newBadges, result.newBadges);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Each field's hash is added and the running total multiplied by 31, in the same order equals
    // uses, and int overflow wraps silently. The list's hash is added at the end with no final
    // multiply.
    int result = (Boolean.hashCode(this.ok) * 31 + Boolean.hashCode(this.finished)) * 31;
    result = (result + Integer.hashCode(this.triesLeft)) * 31;
    result = (result + Integer.hashCode(this.xp)) * 31;
    result = (result + Integer.hashCode(this.streak)) * 31;
    result = (result + Integer.hashCode(this.oldLevel)) * 31;
    result = (result + Integer.hashCode(this.newLevel)) * 31;
    return this.newBadges.hashCode() + result;
  }

  @Override
  public final String toString() {
    return "DefiOutcome(ok=" + this.ok + ", finished=" + this.finished + ", triesLeft=" + this.triesLeft + ", xp=" + this.xp + ", streak=" + this.streak + ", oldLevel=" + this.oldLevel + ", newLevel=" + this.newLevel + ", newBadges=" + this.newBadges + ")";
  }
}
