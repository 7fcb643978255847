/*
 * Route value for an unlock, pairing a class name with a channel; both are null-checked, and
 * equality and hashing use the two together.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

/** Déblocage : (classe, zone). */
public final class UnlockState extends LevelRoute {
    public final String className;
    public final String channel;

    public UnlockState(String className, String channel) {
        Intrinsics.checkNotNullParameter(className, "classe");
        this.className = className;
        Intrinsics.checkNotNullParameter(channel, "ch");
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnlockState)) return false;
        UnlockState that = (UnlockState) other;
        if (!Intrinsics.areEqual(this.className, that.className) || !Intrinsics.areEqual(this.channel, that.channel))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int code = this.className.hashCode();
        // Example: class "a" with channel "b" hashes to 98 + 97·31 = 3105, while swapping them
        // gives 97 + 98·31 = 3135, so order matters.
        return this.channel.hashCode() + code * 31;
    }

    @Override
    public final String toString() {
        return "Unlock(classe=" + this.className + ", ch=" + this.channel + ")";
    }
}
