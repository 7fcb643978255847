/*
 * Route value naming a result by channel, index and RewardResult, compared and hashed on all
 * three, so two routes with equal parts count as the same.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

public final class ResultState extends LevelRoute {
    public final String channel;
    public final int index;
    public final RewardResult result;

    /**
     * Only ch is null-checked; result is stored as given, and a null result hashes as 0.
     */
    public ResultState(String channel, int index, RewardResult result) {
        this.index = index;
        Intrinsics.checkNotNullParameter(channel, "ch");
        this.channel = channel;
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultState)) {
            return false;
        }
        ResultState that = (ResultState) other;
        // Intrinsics.areEqual treats two null results as equal and otherwise calls equals, so
        // result comparison depends on RewardResult's own equals.
        if (!Intrinsics.areEqual(this.channel, that.channel) || this.index != that.index || !Intrinsics.areEqual(this.result, that.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int code = this.channel.hashCode();
        // Example: channel "a" (hash 97), index 2 and a null result give (97·31 + 2)·31 + 0 =
        // 93279.
        return (this.result == null ? 0 : this.result.hashCode()) + (code * 31 + Integer.hashCode(this.index)) * 31;
    }

    @Override
    public final String toString() {
        return "Result(ch=" + this.channel + ", idx=" + this.index + ", r=" + this.result + ")";
    }
}
