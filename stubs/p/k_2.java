// Stands for the effect block of androidx.compose.foundation.interaction.PressInteractionKt.collectIsPressedAsState
package p;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2, v1.e_2 {
    public final InteractionSource source;
    public final MutableState pressed;

    public k_2(InteractionSource source, MutableState pressed, Continuation continuation) {
        this.source = source;
        this.pressed = pressed;
    }

    public Object i(Object scope, Object continuation) {
        return invoke(scope, continuation);
    }

    // Collects the source's interactions; pressed holds whether a press is still open.
    @Override
    public Object invoke(Object scope, Object continuation) {
        ArrayList presses = new ArrayList();
        return source.getInteractions().collect((interaction, c) -> {
            if (interaction instanceof PressInteraction.Press) {
                presses.add(interaction);
            } else if (interaction instanceof PressInteraction.Release) {
                presses.remove(((PressInteraction.Release) interaction).getPress());
            } else if (interaction instanceof PressInteraction.Cancel) {
                presses.remove(((PressInteraction.Cancel) interaction).getPress());
            }
            pressed.setValue(!presses.isEmpty());
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
