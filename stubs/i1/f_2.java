// kotlin.Pair
// The code builds it and reads first and second as fields h and i; j1.x_2 hands it on as a kotlin.Pair.
package i1;

public final class f_2 {
    public final Object h;
    public final Object i;

    public f_2(Object first, Object second) {
        this.h = first;
        this.i = second;
    }
}
