// Stands for the one type R8 gave androidx.compose.runtime.Composer.Companion.Empty and StructuralEqualityPolicy; m is SnapshotStateKt.structuralEqualityPolicy()
package B

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

interface f0_2 {
    companion object {
        @JvmField val m: f0_2 = object : f0_2, SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {}
    }
}
