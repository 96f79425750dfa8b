// Stand-in for androidx.core's ViewCompat.UnhandledKeyEventManager under a readable name: the per-view tag object
// (viewsContainingListeners, capturedKeys, lastEvent) and the static viewsWithListeners.
package insets;

public final class UnhandledKeyTag {
    public static final java.util.ArrayList<java.lang.ref.WeakReference<android.view.View>> viewsWithListeners = new java.util.ArrayList<>();

    public java.util.WeakHashMap<android.view.View, Boolean> viewsContainingListeners;
    public android.util.SparseArray<java.lang.ref.WeakReference<android.view.View>> capturedKeys;
    public java.lang.ref.WeakReference<android.view.KeyEvent> lastEvent;
}
