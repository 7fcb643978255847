/*
 * Compose callback for two lesson elements, both drawn with the captured flags. Variant 0 redraws
 * a Block through LevelScreen.RenderBlock, and any other variant redraws a String through
 * LevelScreen.showSplitText.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import fr.calrinex.eleve.Block;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LessonBlockRestart implements Function2 {
    public final int variant;
    /**
     * A Block when variant is 0 and a String otherwise; invoke casts it accordingly.
     */
    public final Object block;
    public final int flags;

    /**
     * Note the argument order: flags comes before variant.
     */
    public LessonBlockRestart(int flags, int variant, Object block) {
        this.variant = variant;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches set the low bit of flags before updateChangedFlags.
                LevelScreen.RenderBlock((Block) this.block, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                LevelScreen.showSplitText((String) this.block, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
