// Stand-in for androidx.lifecycle's LifecycleEventObserver under its shrunk name: c(owner, event) = onStateChanged,
// handed the owner and the event in their shrunk types.
package androidx.lifecycle;

public interface r_2 extends LifecycleEventObserver {
    void c(t_2 owner, n_2 event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        c(t_2.of(source), n_2.of(event));
    }
}
