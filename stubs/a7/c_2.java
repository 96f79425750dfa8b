// Stand-in for kotlin's Function1 under its shrunk name: e = invoke; a kind of functions.Function1 (and so of
// functions.ComposeFunction1).
package a7;

public interface c_2 extends functions.Function1 {
    Object e(Object p1);

    @Override
    default Object invoke(Object p1) {
        return e(p1);
    }
}
