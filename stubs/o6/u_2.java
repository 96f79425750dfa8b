// Stand-in for kotlin.collections' EmptyMap under its shrunk name: K = the instance.
package o6;

import java.util.Collections;
import java.util.Map;

public final class u_2 {
    public static final Map K = Collections.emptyMap();
}
