package app.quiz;

import kotlin.jvm.internal.Intrinsics;

/** Déblocage : (classe, personnage). */
public final class UnlockKey extends LevelRoute {
    public final String className;
    public final String character;

    /**
     * Both values are rejected when null, so equals and hashCode can use them without checks.
     */
    public UnlockKey(String className, String character) {
        Intrinsics.checkNotNullParameter(className, "classe");
        this.className = className;
        Intrinsics.checkNotNullParameter(character, "ch");
        this.character = character;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnlockKey)) return false;
        UnlockKey that = (UnlockKey) other;
        if (!Intrinsics.areEqual(this.className, that.className) || !Intrinsics.areEqual(this.character, that.character))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals. className is weighted by 31, so swapping the two
        // strings usually changes the hash.
        int code = this.className.hashCode();
        return this.character.hashCode() + code * 31;
    }

    @Override
    public final String toString() {
        return "Unlock(classe=" + this.className + ", ch=" + this.character + ")";
    }
}
