// Stands for androidx.compose.runtime statics that R8 merged: updateChangedFlags, invalidApplier, Updater.set, mutableIntStateOf, mutableStateOf, LaunchedEffect
package B;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public static int S(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void E() {
        ComposablesKt.invalidApplier();
    }

    // Updater.set(value, block): Java cannot name its mangled form (set-impl), and Kotlin cannot
    // hold LaunchedEffect below, so its body is written out here.
    public static void P(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static q0_2 H(int value) {
        return new q0_2(SnapshotIntStateKt.mutableIntStateOf(value));
    }

    public static t0_2 I(Object value, f0_2 policy) {
        return new t0_2(SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) policy));
    }

    // LaunchedEffect(key, block), with the composer first.
    public static void d(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
