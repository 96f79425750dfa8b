// Stand-in for a CameraX PreviewView implementation (CameraX is not served) under this name: the current surface
// request, its target size and the pending task.
package app.preview

import android.util.Size
import app.surface.FrameSurfaceRequest

class PreviewSurfaceHolder {
    @JvmField var currentRequest: FrameSurfaceRequest? = null
    @JvmField var targetSize: Size? = null
    @JvmField var pendingTask: PendingTask? = null

    interface PendingTask {
        fun cancel()
    }
}
