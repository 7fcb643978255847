/*
 * Replays a formula rendering call during recomposition. invoke casts its first argument to a
 * Composer and rebuilds the changed mask from the stored one. It then sends the stored content,
 * font size and colour to FormulaText or FormulaTokens according to mode. Content is stored as
 * Object, which lets one instance type carry either a String or a List.
 */
package app.quiz;

import formula.FormulaTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 needs $content to be a String for FormulaText, any other mode a List for FormulaTokens.
 */
public final class FormulaTextRestart implements Function2 {
    public final int mode;
    public final long $color;
    public final Object $content;
    public final long $fontSize;
    public final int $$changed;

    /**
     * fontSize and color are both long, and changed and mode are both int, so swapped arguments
     * compile without error.
     */
    public FormulaTextRestart(Object content, long fontSize, long color, int changed, int mode) {
        this.mode = mode;
        this.$content = content;
        this.$fontSize = fontSize;
        this.$color = color;
        this.$$changed = changed;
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
                long fontSize = this.$fontSize;
                long color = this.$color;
                FormulaTextKt.FormulaText((String) this.$content, fontSize, color, composer, changed);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long fontSize2 = this.$fontSize;
                long color2 = this.$color;
                // Any mode other than 0, including negative values, reaches this branch and casts
                // $content to List.
                FormulaTextKt.FormulaTokens((java.util.List) this.$content, fontSize2, color2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
