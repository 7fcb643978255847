package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor picks the mode. A MapState first gives mode 0; two MutableStates give mode 1.
 */
public final class StateSetterLambda implements Function1 {
    public final int mode;
    public final androidx.compose.runtime.MutableState originalStateMap;
    public final Object resultMapProducer;

    public StateSetterLambda(androidx.compose.runtime.MutableState originalStateMap, androidx.compose.runtime.MutableState resultMapProducer) {
        this.mode = 1;
        this.originalStateMap = originalStateMap;
        this.resultMapProducer = resultMapProducer;
    }

    public StateSetterLambda(MapState resultMapProducer, androidx.compose.runtime.MutableState originalStateMap) {
        this.mode = 0;
        this.resultMapProducer = resultMapProducer;
        this.originalStateMap = originalStateMap;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                int index = ((Number) obj).intValue();
                // Mode 0 needs resultMapProducer to be a MapState. The new PlayState reuses its
                // channel with the tapped index.
                PlayState aPlayState = new PlayState(((MapState) ((LevelRoute) this.resultMapProducer)).channel, index);
                androidx.compose.runtime.MutableState mutableStateOfResult = this.originalStateMap;
                mutableStateOfResult.setValue(aPlayState);
                return Unit.INSTANCE;
            default:
                String newValue = (String) obj;
                Intrinsics.checkNotNullParameter(newValue, "it");
                // The string is stored first, then the second state is cleared to null.
                this.originalStateMap.setValue(newValue);
                ((androidx.compose.runtime.MutableState) this.resultMapProducer).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
