package app.quiz;

import android.media.SoundPool;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The constructor overload picks the mode. A MutableState gets a click sound at volume 0.5f plus
 * the index. A Function1 gets the index forwarded with no sound.
 */
public final class ClickHandler implements Function0 {
    public final int mode;
    public final int index;
    public final Object textState;

    public ClickHandler(int index, MutableState textState) {
        this.mode = 0;
        this.index = index;
        this.textState = textState;
    }

    public ClickHandler(int index, Function1 textState) {
        this.mode = 1;
        this.textState = textState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                kotlin.Unit Unit = kotlin.Unit.INSTANCE;
                SoundPool soundPool = SoundPlayer.soundPool;
                SoundPlayer.play(SoundEffect.CLICK, 0.5f);
                ((MutableState) this.textState).setValue(Integer.valueOf(this.index));
                return Unit;
            default:
                kotlin.Unit Unit2 = kotlin.Unit.INSTANCE;
                ((Function1) this.textState).invoke(Integer.valueOf(this.index));
                return Unit2;
        }
    }
}
