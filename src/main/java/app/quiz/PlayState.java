/*
 * One LevelRoute case for play in a zone at a position index. Equality needs both the channel and
 * the index to match, and the constructor rejects a null channel.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

/** État : partie en cours dans une zone, à l'indice donné. */
public final class PlayState extends LevelRoute {
  public final String channel;
  public final int index;

  public PlayState(final String channel, final int index) {
    super();
    Intrinsics.checkNotNullParameter(channel, "ch");
    this.channel = channel;
    this.index = index;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PlayState)) {
      return false;
    } else {
      PlayState result = (PlayState) other;
      if (!Intrinsics.areEqual(this.channel, result.channel)) {
        return false;
      } else {
        return this.index == result.index;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Example: channel "a" hashes to 97, so index 2 gives 97 times 31 plus 2, which is 3009.
    return (this.channel.hashCode() * 31) + this.index;
  }

  @Override
  public final String toString() {
    return "Play(ch=" + this.channel + ", idx=" + this.index + ")";
  }
}
