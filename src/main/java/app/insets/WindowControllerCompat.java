package app.insets;

import android.view.Window;

/**
 * Wraps a Window; all behavior comes from RewrittenSubscription.
 */
public final class WindowControllerCompat extends RewrittenSubscription {
    public WindowControllerCompat(Window window) {
        super(window);
    }
}
