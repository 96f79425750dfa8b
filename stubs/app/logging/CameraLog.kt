// Stand-in for CameraX's (not served) Logger: logDebug = Logger.d.
package app.logging

import android.util.Log

object CameraLog {
    @JvmStatic fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
