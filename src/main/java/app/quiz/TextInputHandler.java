/*
 * Text-change callback that stores the new string in textState. Mode 1 accepts only values of at
 * most 16 characters, and every other mode stores any value.
 */
package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several text fields, and mode selects whether a length cap applies.
 */
public final class TextInputHandler implements Function1 {
    public final androidx.compose.runtime.MutableState textState;
    public final int mode;

    public TextInputHandler(int mode, androidx.compose.runtime.MutableState textState) {
        this.mode = mode;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.textState.setValue(it);
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // A 17-character input is ignored, so the state keeps its previous value and the
                // text never grows past 16.
                if (it2.length() <= 16) {
                    this.textState.setValue(it2);
                }
                return Unit.INSTANCE;
            // Any mode other than 0 or 1 behaves exactly like mode 0.
            default:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.textState.setValue(it3);
                return Unit.INSTANCE;
        }
    }
}
