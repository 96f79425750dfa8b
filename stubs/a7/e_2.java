// Stand-in for kotlin's Function2 under its shrunk name: d = invoke; the same type as functions.ComposeFunction2.
package a7;

public interface e_2 extends functions.ComposeFunction2 {
    Object d(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return d(p1, p2);
    }
}
