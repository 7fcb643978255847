/*
 * One LevelRoute case for a level-up on a channel, with an optional unlock name. The unlock may be
 * null: equals compares it with the null-safe Intrinsics.areEqual, and hashCode maps null to 0.
 * The channel is checked for null in the constructor.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

/** État : montée de niveau, avec un éventuel déblocage. */
public final class LevelUpState extends LevelRoute {
  public final String channel;
  public final int level;
  public final String unlock;

  public LevelUpState(final String channel, final int level, final String unlock) {
    super();
    Intrinsics.checkNotNullParameter(channel, "ch");
    this.channel = channel;
    this.level = level;
    this.unlock = unlock;
  }

  @Override
  public final String toString() {
    return "LevelUp(ch=" + this.channel + ", lv=" + this.level + ", unlock=" + this.unlock + ")";
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof LevelUpState)) {
      return false;
    } else {
      LevelUpState result = (LevelUpState) other;
      if (!Intrinsics.areEqual(this.channel, result.channel)) {
        return false;
      } else if (this.level != result.level) {
        return false;
      } else {
        return Intrinsics.areEqual(this.unlock, result.unlock);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Example: with unlock null, the result is (channel hash times 31 plus level) times 31, plus
    // 0.
    int result = this.channel.hashCode() * 31;
    result = (result + Integer.hashCode(this.level)) * 31;
    return result + (this.unlock == null ? 0 : this.unlock.hashCode());
  }
}
