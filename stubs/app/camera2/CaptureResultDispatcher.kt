// Stand-in for CameraX's Camera2CameraControlImpl.CameraControlSessionCallback (CameraX is not served) under this
// name: its result listeners.
package app.camera2

import java.util.HashSet

class CaptureResultDispatcher {
    @JvmField val listeners = HashSet<CaptureResultListener>()
}
