// Stand-in for Compose runtime's CompositionLocalMap (currentCompositionLocalMap's type) under its shrunk name:
// a CompositionLocalMap handing on to the real one.
package q1;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public final class c1_2 implements CompositionLocalMap {
    public final CompositionLocalMap real;

    public c1_2(CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c1_2 && ((c1_2) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
