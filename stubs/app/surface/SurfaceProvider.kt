// Stand-in for CameraX's Preview.SurfaceProvider (CameraX is not served) under this name; handleRequest is the other
// name PreviewView's own provider is called by.
package app.surface

interface SurfaceProvider {
    fun onSurfaceRequested(request: FrameSurfaceRequest)

    fun handleRequest(request: FrameSurfaceRequest) = onSurfaceRequested(request)
}
