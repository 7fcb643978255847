/*
 * One LevelRoute case that carries a boss name. Equality, hash code and text form use only that
 * name, so two instances built from equal strings compare equal and hash alike.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

/** État : combat contre un boss. */
public final class BossFightState extends LevelRoute {
  public final String boss;

  public BossFightState(final String boss) {
    super();
    // Null is rejected here, and hashCode depends on that.
    Intrinsics.checkNotNullParameter(boss, "boss");
    this.boss = boss;
  }

  @Override
  public final String toString() {
    return "GFight(boss=" + this.boss + ")";
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BossFightState)) {
      return false;
    } else {
      BossFightState state = (BossFightState) other;
      return Intrinsics.areEqual(this.boss, state.boss);
    }
  }

  @Override
  public final int hashCode() {
    return this.boss.hashCode();
  }
}
