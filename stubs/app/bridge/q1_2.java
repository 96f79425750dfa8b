// Stand-in for CameraX's OptionsBundle under its shrunk name: a = from(a mutable bundle), a copy of its options.
package app.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public final class q1_2 {
    public final Map<a0.c_2, Object> options;

    private q1_2(Map<a0.c_2, Object> options) {
        this.options = options;
    }

    public static q1_2 a(k1_2 bundle) {
        return new q1_2(new LinkedHashMap<>(bundle.options));
    }
}
