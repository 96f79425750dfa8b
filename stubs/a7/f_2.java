// Stand-in for kotlin's Function3 under its shrunk name: b = invoke; the same type as functions.ComposeFunction3.
package a7;

public interface f_2 extends functions.ComposeFunction3 {
    Object b(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return b(p1, p2, p3);
    }
}
