// Stand-in for CameraX's Camera2CameraImpl (CameraX is not served) under this name: its metering-repeating surface,
// use-case attach state (a StateHolder kind), debug log and session refresh (updateCaptureSessionConfig).
package app.camera2

import app.bridge.StateHolder

interface Camera2Device {
    val repeatingSurface: Any?
    val attachState: StateHolder

    fun debugLog(message: String, error: Throwable?)

    fun refreshSession()

    companion object {
        /** The attach-state id of a metering-repeating session: its name and hash code. */
        @JvmStatic fun idFor(session: Any): String = "MeteringRepeating" + session.hashCode()
    }
}
