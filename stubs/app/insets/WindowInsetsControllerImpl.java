// Stand-in for androidx.core's WindowInsetsControllerCompat (its Impl built from a Window) under this name.
package app.insets;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class WindowInsetsControllerImpl {
    public final WindowInsetsControllerCompat controller;

    public WindowInsetsControllerImpl(Window window) {
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }
}
