// Stand-in for kotlinx.coroutines' JobSupport under its shrunk name: L = its parent-handle field updater (get).
package k7;

public final class b1_2 {
    public static final ParentHandle L = new ParentHandle();

    public static final class ParentHandle {
        public Object get(Object job) {
            return ((kotlinx.coroutines.JobSupport) job).getParentHandle$kotlinx_coroutines_core();
        }
    }
}
