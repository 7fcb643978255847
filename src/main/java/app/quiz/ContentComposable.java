package app.quiz;

import formula.FormulaTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 needs $content to be a String for FormulaText, any other mode a List for FormulaTokens. The
 * constructor stores buf into $color and buffer into $background.
 */
public final class ContentComposable implements Function2 {
    public final int mode;
    public final long $background;
    public final Object $content;
    public final long $color;
    public final int $$changed;

    public ContentComposable(Object specificOperationQueue, long buf, long buffer, int i, int i2) {
        this.mode = i2;
        this.$content = specificOperationQueue;
        this.$color = buf;
        this.$background = buffer;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // $$changed gets its lowest bit set before updateChangedFlags, the same pattern in
                // both branches.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long j = this.$color;
                long j17 = this.$background;
                FormulaTextKt.FormulaText((String) this.$content, j, j17, composer, changed);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long j2 = this.$color;
                long j18 = this.$background;
                FormulaTextKt.FormulaTokens((java.util.List) this.$content, j2, j18, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
