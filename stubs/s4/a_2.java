// Stand-in for androidx.customview.poolingcontainer's PoolingContainerListenerHolder (internal in the library)
// under its shrunk name: the listeners of one view.
package s4;

import java.util.ArrayList;

public final class a_2 {
    /**
     * This holds only the list; the library's holder also adds and removes listeners and notifies
     * them on release.
     */
    public final ArrayList<Object> listeners = new ArrayList<>();
}
