// Stand-in for Compose runtime's CompositionLocalMap (currentCompositionLocalMap's type) under its shrunk name:
// the same adapter as runtime.LocalValueMap.
package q1;

public final class c1_2 extends runtime.LocalValueMap {
    public c1_2(androidx.compose.runtime.CompositionLocalMap real) {
        super(real);
    }
}
