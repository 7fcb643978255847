/*
 * Immutable value holding a badge's id, name and description, with equality, hashing and text form
 * all based on those three strings.
 */
package app.quiz;

import kotlin.jvm.internal.Intrinsics;

public final class Badge {
    public final String id;
    public final String name;
    public final String desc;

    public Badge(String id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Badge)) {
            return false;
        }
        Badge badge = (Badge) obj;
        // Two badges are equal only when all three fields match; Intrinsics.areEqual also treats
        // two nulls as equal.
        return Intrinsics.areEqual(this.id, badge.id) && Intrinsics.areEqual(this.name, badge.name) && Intrinsics.areEqual(this.desc, badge.desc);
    }

    @Override
    public final int hashCode() {
        // The hashes combine as (id * 31 + name) * 31 + desc, so equal badges always hash alike.
        int combined = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        return this.desc.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "Badge(id=" + this.id + ", name=" + this.name + ", desc=" + this.desc + ")";
    }
}
