// Stand-in for CameraX's SurfaceRequest (CameraX is not served) under this name: resolution, isPrimary,
// setInfoListener = setTransformationInfoListener, provideSurface.
package app.surface

import android.util.Size
import android.view.Surface
import androidx.core.util.Consumer
import camera.SurfaceResult
import java.util.concurrent.Executor

interface FrameSurfaceRequest {
    val resolution: Size
    val isPrimary: Boolean

    fun setInfoListener(executor: Executor, listener: InfoListener)

    fun provideSurface(surface: Surface, executor: Executor, resultListener: Consumer<SurfaceResult>)

    /** SurfaceRequest.TransformationInfoListener. */
    interface InfoListener {
        fun onInfo(info: Any?)
    }
}
