package app.quiz;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedChar extends LevelRoute {
    public final String ch;
    public final int index;
    public final RewardResult result;

    /**
     * Only ch is null-checked; result is stored as given, and a null result hashes as 0.
     */
    public ParsedChar(String ch, int i, RewardResult result) {
        this.index = i;
        Intrinsics.checkNotNullParameter(ch, "ch");
        this.ch = ch;
        this.result = result;
    }

    /**
     * Equal only when ch, index and result all match. hashCode draws on the same three fields, so
     * equal objects hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedChar)) {
            return false;
        }
        ParsedChar that = (ParsedChar) other;
        if (!Intrinsics.areEqual(this.ch, that.ch) || this.index != that.index || !Intrinsics.areEqual(this.result, that.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int code = this.ch.hashCode();
        return (this.result == null ? 0 : this.result.hashCode()) + (code * 31 + Integer.hashCode(this.index)) * 31;
    }

    @Override
    public final String toString() {
        return "Result(ch=" + this.ch + ", idx=" + this.index + ", r=" + this.result + ")";
    }
}
