package app.insets;

import android.view.Window;

/**
 * Wraps a Window; all behavior comes from WindowInsetsControllerImpl.
 */
public final class WindowControllerCompat extends WindowInsetsControllerImpl {
    public WindowControllerCompat(Window window) {
        super(window);
    }
}
