// Stand-in for CameraX's Camera2CameraControlImpl.CaptureResultListener (CameraX is not served) under this name.
package app.camera2

import android.hardware.camera2.TotalCaptureResult

interface CaptureResultListener {
    fun onCaptureResult(result: TotalCaptureResult): Boolean
}
