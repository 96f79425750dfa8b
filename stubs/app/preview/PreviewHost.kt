// Stand-in for CameraX's PreviewView (CameraX is not served) under this name: requestHandler = its SurfaceProvider.
package app.preview

import app.surface.SurfaceProvider

interface PreviewHost {
    val requestHandler: SurfaceProvider
}
