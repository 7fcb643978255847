package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Draws LevelScreen.ValueEditor again. flags goes on with its low bit set, and defaults goes on
 * unchanged.
 */
public final class ChoiceScreenAction implements Function2 {
    public final String value;
    public final Function1 onChange;
    public final String placeholder;
    public final boolean singleLine;
    public final String suffix;
    public final int flags;
    public final int defaults;

    public ChoiceScreenAction(String str, Function1 clickHandler, String str2, boolean z, String str3, int i, int i2) {
        this.value = str;
        this.onChange = clickHandler;
        this.placeholder = str2;
        this.singleLine = z;
        this.suffix = str3;
        this.flags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LevelScreen.ValueEditor(this.value, this.onChange, this.placeholder, this.singleLine, this.suffix, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
