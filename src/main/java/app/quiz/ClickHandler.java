package app.quiz;

import android.media.SoundPool;
import androidx.compose.runtime.MutableState;

/**
 * The constructor overload picks the mode. A MutableState gets a click sound at volume 0.5f plus
 * the index. A v1.c_2 gets the index forwarded with no sound.
 */
public final class ClickHandler implements v1.a_2 {
    public final int mode;
    public final int index;
    public final Object textState;

    public ClickHandler(int index, MutableState textState) {
        this.mode = 0;
        this.index = index;
        this.textState = textState;
    }

    public ClickHandler(int index, v1.c_2 textState) {
        this.mode = 1;
        this.textState = textState;
        this.index = index;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                kotlin.Unit Unit = kotlin.Unit.INSTANCE;
                SoundPool soundPool = SoundPlayer.soundPool;
                SoundPlayer.play(SoundEffect.CLICK, 0.5f);
                ((MutableState) this.textState).setValue(Integer.valueOf(this.index));
                return Unit;
            default:
                kotlin.Unit Unit2 = kotlin.Unit.INSTANCE;
                ((v1.c_2) this.textState).k(Integer.valueOf(this.index));
                return Unit2;
        }
    }
}
