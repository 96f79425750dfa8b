// Stand-in for CameraX's DefaultSurfaceProcessor transformation-info listener (CameraX is not served) under this
// name. The stand-in renderer has no input format to set from the info.
package app.processing

import app.surface.FrameSurfaceRequest

class RequestInfoCallback(private val processor: Any?, private val kind: Int, private val request: FrameSurfaceRequest) :
    FrameSurfaceRequest.InfoListener {
    override fun onInfo(info: Any?) {
    }
}
