// kotlin.jvm.functions.Function1
package v1;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1 {
    Object k(Object p1);

    @Override
    default Object invoke(Object p1) {
        return k(p1);
    }
}
