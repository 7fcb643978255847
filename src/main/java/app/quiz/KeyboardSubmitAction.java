/*
 * Keyboard action handler for a text field. On the keyboard action it trims the current input and
 * passes it to onSubmit, but only if submitting was enabled when the handler was built.
 */
package app.quiz;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KeyboardSubmitAction implements Function1 {
    public final boolean submitEnabled;
    public final Function1 onSubmit;
    public final MutableState input;

    public KeyboardSubmitAction(boolean submitEnabled, Function1 onSubmit, MutableState input) {
        this.submitEnabled = submitEnabled;
        this.onSubmit = onSubmit;
        this.input = input;
    }

    @Override
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter((KeyboardActionScope) scope, "$this$KeyboardActions");
        if (this.submitEnabled) {
            // Leading and trailing whitespace is dropped, so "  42 " is submitted as "42".
            this.onSubmit.invoke(StringsKt.trim((String) this.input.getValue()).toString());
        }
        return Unit.INSTANCE;
    }
}
