package app.quiz;

import androidx.compose.runtime.MutableState;
import t.T_2;
import v1.c_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KeyboardSubmitAction implements c_2 {
    public final boolean submitEnabled;
    public final c_2 onSubmit;
    public final MutableState input;

    public KeyboardSubmitAction(boolean z, c_2 clickHandler, MutableState mutableState) {
        this.submitEnabled = z;
        this.onSubmit = clickHandler;
        this.input = mutableState;
    }

    @Override
    public final Object k(Object obj) {
        Intrinsics.checkNotNullParameter((T_2) obj, "$this$KeyboardActions");
        // While submitting is disabled, the keyboard action has no effect.
        if (this.submitEnabled) {
            // The input is read when the action fires, not when it was built.
            this.onSubmit.k(StringsKt.trim((String) this.input.getValue()).toString());
        }
        return Unit.INSTANCE;
    }
}
