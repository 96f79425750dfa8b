// Stand-in for CameraX's DefaultSurfaceProcessor provideSurface result listener (CameraX is not served) under this
// name: the input SurfaceTexture and Surface are released and the input count drops.
package app.processing

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.core.util.Consumer
import app.surface.FrameSurfaceRequest
import camera.SurfaceResult

class SurfaceReleaseCallback(
    private val processor: FrameProcessor,
    private val request: FrameSurfaceRequest,
    private val surfaceTexture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<SurfaceResult> {
    override fun accept(result: SurfaceResult) {
        surfaceTexture.setOnFrameAvailableListener(null)
        surfaceTexture.release()
        surface.release()
        // Unlike CameraX, keeps the request's info listener and skips the release check.
        processor.inputCount--
    }
}
