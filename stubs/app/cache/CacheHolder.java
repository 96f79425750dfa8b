// Stand-in for Compose ui's AndroidContentCaptureManager under this name (Kotlin-internal there, so Kotlin cannot name
// it): holds the real manager.
package app.cache;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;

public final class CacheHolder {
    public final AndroidContentCaptureManager manager;

    public CacheHolder(AndroidContentCaptureManager manager) {
        this.manager = manager;
    }
}
