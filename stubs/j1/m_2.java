// kotlin.collections.CollectionsKt
package j1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static int Z(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List a0(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void c0() {
        CollectionsKt.throwIndexOverflow();
    }
}
