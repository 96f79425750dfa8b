// Stand-in for CameraX's MutableOptionsBundle under its shrunk name: r = insertOption.
package app.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

public final class k1_2 {
    public final Map<a0.c_2, Object> options = new LinkedHashMap<>();

    public void r(a0.c_2 option, Object value) {
        options.put(option, value);
    }
}
