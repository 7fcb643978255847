// Stands for androidx.compose.runtime.ActualAndroid_androidKt: reading b runs that class's static initializer, as before a snapshot state is made
package B;

import androidx.compose.runtime.ActualAndroid_androidKt;

public final class b_2 {
    public static int b;

    static {
        ActualAndroid_androidKt.getMainThreadId();
    }
}
