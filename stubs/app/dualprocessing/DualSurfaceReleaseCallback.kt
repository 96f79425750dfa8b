// Stand-in for CameraX's DualSurfaceProcessor provideSurface result listener (CameraX is not served) under this name:
// the input SurfaceTexture and Surface are released and the input count drops.
package app.dualprocessing

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.core.util.Consumer
import camera.SurfaceResult

class DualSurfaceReleaseCallback(
    private val processor: DualFrameProcessor,
    private val surfaceTexture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<SurfaceResult> {
    override fun accept(result: SurfaceResult) {
        surfaceTexture.setOnFrameAvailableListener(null)
        surfaceTexture.release()
        surface.release()
        // Unlike CameraX, no release check follows the count drop.
        processor.inputCount--
    }
}
