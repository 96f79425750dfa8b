// Stand-in for CameraX's Logger (CameraX is not served) under this name: hands on to android.util.Log.
package logging

import android.util.Log

object CameraLog {
    /**
     * These log unconditionally, unlike CameraX's Logger, which first checks the configured log
     * level.
     */
    @JvmStatic fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic fun warn(tag: String, message: String, error: Throwable) {
        Log.w(tag, message, error)
    }

    @JvmStatic fun report(tag: String, message: String) {
        Log.e(tag, message)
    }
}
