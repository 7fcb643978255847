// kotlin.collections.EmptyList
package j1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class t_2 {
    public static final List h = CollectionsKt.emptyList();
}
