package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressLabel implements Function2 {
    public final int variant;
    public final int total;
    public final MutableIntState current;

    /**
     * Note the argument order: total comes first and variant last.
     */
    public ProgressLabel(int total, MutableIntState current, int variant) {
        this.variant = variant;
        this.total = total;
        this.current = current;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The label is skipped only when the low two bits equal 2 and getSkipping() is true.
                // In that case skipToGroupEnd() runs instead. Both variants behave the same.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The label counts from one: a current of 0 with a total of 5 reads "1/5".
                    PixelComposables.title(this.current.getIntValue() + 1 + "/" + this.total, Palette.labelColor, LevelScreen.toSpUnit(9), null, 0, composer, 384, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    PixelComposables.title(this.current.getIntValue() + 1 + "/" + this.total, Palette.labelColor, LevelScreen.toSpUnit(9), null, 0, composer2, 384, 24);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
