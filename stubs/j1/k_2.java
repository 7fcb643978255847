// kotlin.collections.CollectionsKt (getOrNull)
package j1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    public static Object k0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
