package app.quiz;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The constructor overload picks the mode. A MutableState gets a click sound at volume 0.5f plus
 * the index. A Function1 gets the index forwarded with no sound.
 */
public final class ClickHandler implements Function0 {
    public final int mode;
    public final int index;
    public final Object target;

    public ClickHandler(int index, MutableState target) {
        this.mode = 0;
        this.index = index;
        this.target = target;
    }

    public ClickHandler(int index, Function1 target) {
        this.mode = 1;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SoundPlayer.play(SoundEffect.CLICK, 0.5f);
                ((MutableState) this.target).setValue(Integer.valueOf(this.index));
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
