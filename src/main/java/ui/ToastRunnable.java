/*
 * Stores a context and a string resource id and, each time it runs, shows that text for
 * Toast.LENGTH_SHORT.
 */
package ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast with a string resource when run (posted to the main handler). The updater
 * posts it with kind 2.
 */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final int resId;
    public final int kind;

    public ToastRunnable(Context context, int resId, int kind) {
        this.context = context;
        this.resId = resId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // makeText needs a thread with a Looper, so run belongs on the main thread.
        Toast.makeText(this.context, this.resId, Toast.LENGTH_SHORT).show();
    }
}
