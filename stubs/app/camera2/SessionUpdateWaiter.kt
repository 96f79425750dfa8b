// Stand-in for CameraX's Camera2CameraControlImpl.waitForSessionUpdateId resolver (CameraX is not served) under this
// name. The stand-in camera has no capture session to wait for, so the session update counts as done at once.
package app.camera2

import androidx.concurrent.futures.CallbackToFutureAdapter

class SessionUpdateWaiter(private val control: CaptureControl, private val sessionId: Long) :
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(null)
        return "waitForSessionUpdateId:$sessionId"
    }
}
