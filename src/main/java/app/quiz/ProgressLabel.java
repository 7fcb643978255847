package app.quiz;

import androidx.compose.runtime.MutableIntState;
import app.level.LevelScreen;
import B.u_2;
import i1.m_2;
import v1.e_2;

public final class ProgressLabel implements e_2 {
    public final int variant;
    public final int total;
    public final MutableIntState current;

    /**
     * Note the argument order: i is the total and i2 is the variant.
     */
    public ProgressLabel(int i, MutableIntState intState, int i2) {
        this.variant = i2;
        this.total = i;
        this.current = intState;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                u_2 composer = (u_2) obj;
                // The label is skipped only when the low two bits equal 2 and composer.y() is
                // true. In that case composer.N() runs instead. Both variants behave the same.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.y()) {
                    // The label counts from one: a current of 0 with a total of 5 reads "1/5".
                    PixelComposables.title(this.current.getIntValue() + 1 + "/" + this.total, Palette.labelColor, LevelScreen.toSpUnit(9), null, 0, composer, 384, 24);
                } else {
                    composer.N();
                }
                return m_2.a;
            default:
                u_2 composer2 = (u_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.y()) {
                    PixelComposables.title(this.current.getIntValue() + 1 + "/" + this.total, Palette.labelColor, LevelScreen.toSpUnit(9), null, 0, composer2, 384, 24);
                } else {
                    composer2.N();
                }
                return m_2.a;
        }
    }
}
