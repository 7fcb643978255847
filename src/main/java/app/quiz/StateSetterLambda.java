package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor picks the mode. A MapState first gives mode 0; two MutableStates give mode 1.
 */
public final class StateSetterLambda implements Function1 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;
    public final Object extra;

    public StateSetterLambda(androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState extra) {
        this.mode = 1;
        this.state = state;
        this.extra = extra;
    }

    public StateSetterLambda(MapState extra, androidx.compose.runtime.MutableState state) {
        this.mode = 0;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                int index = ((Number) obj).intValue();
                // Mode 0 needs extra to be a MapState. The new PlayState reuses its
                // channel with the tapped index.
                PlayState play = new PlayState(((MapState) this.extra).channel, index);
                this.state.setValue(play);
                return Unit.INSTANCE;
            default:
                String newValue = (String) obj;
                Intrinsics.checkNotNullParameter(newValue, "it");
                // The string is stored first, then the second state is cleared to null.
                this.state.setValue(newValue);
                ((androidx.compose.runtime.MutableState) this.extra).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
