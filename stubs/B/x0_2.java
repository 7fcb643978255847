// Stands for androidx.compose.runtime.CompositionLocalMap: the map the composer hands out, wrapped
package B;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public final class x0_2 implements CompositionLocalMap {
    private final CompositionLocalMap map;

    public x0_2(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }
}
