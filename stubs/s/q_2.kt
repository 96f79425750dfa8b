// Stand-in for CameraX camera2's CameraManagerCompat (CameraX is not served) under its shrunk name:
// b = getCameraCharacteristicsCompat, whose a = get; answered by the platform CameraManager.
package s

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class q_2(private val manager: CameraManager) {
    /**
     * A fresh wrapper is built on each call, whereas CameraX's CameraManagerCompat caches one per
     * camera id.
     */
    fun b(cameraId: String): Characteristics = try {
        Characteristics(manager.getCameraCharacteristics(cameraId))
    } catch (e: CameraAccessException) {
        throw a_2(e.message, e)
    }

    class Characteristics(private val characteristics: CameraCharacteristics) {
        fun <T> a(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
    }
}
