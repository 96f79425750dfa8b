// Stand-in for kotlin's Function1 under its shrunk name: e = invoke; the same type as functions.ComposeFunction1.
package a7;

public interface c_2 extends functions.ComposeFunction1 {
    Object e(Object p1);

    @Override
    default Object invoke(Object p1) {
        return e(p1);
    }
}
