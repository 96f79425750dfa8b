// Stand-in for CameraX's Camera2CameraControlImpl (CameraX is not served) under this name: updateSession =
// updateSessionConfigSynchronous, callbackSet = its CameraCaptureCallbackSet (callbacks and their executors).
package app.camera2

import android.util.ArrayMap
import app.bridge.CaptureCallback
import java.util.HashSet
import java.util.concurrent.Executor

interface CaptureControl {
    val callbackSet: CallbackSet

    fun updateSession(): Long

    class CallbackSet {
        @JvmField val callbacks = HashSet<CaptureCallback>()
        @JvmField val executors = ArrayMap<CaptureCallback, Executor>()
    }
}
