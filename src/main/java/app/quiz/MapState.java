/*
 * One LevelRoute case for a zone map, identified only by its channel string. The constructor
 * rejects a null channel, and equality, hashing and text form all derive from that string, so
 * equal channels give equal states.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

/** État : carte d'une zone. */
public final class MapState extends LevelRoute {
  public final String channel;

  public MapState(final String channel) {
    super();
    Intrinsics.checkNotNullParameter(channel, "ch");
    this.channel = channel;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MapState)) {
      return false;
    } else {
      MapState result = (MapState) other;
      return Intrinsics.areEqual(this.channel, result.channel);
    }
  }

  @Override
  public final int hashCode() {
    return this.channel.hashCode();
  }

  @Override
  public final String toString() {
    return "Map(ch=" + this.channel + ")";
  }
}
