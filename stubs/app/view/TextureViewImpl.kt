// Stand-in for CameraX's (not served) TextureViewImplementation: the callbacks of the surface it released.
package app.view

import app.bridge.SurfaceReleaser
import app.surface.SurfaceCallback
import app.utils.ReleaseCallback

class TextureViewImpl {
    @JvmField var releaser: SurfaceReleaser? = null
    @JvmField var surfaceCallback: SurfaceCallback? = null
    @JvmField var readyCallback: ReleaseCallback? = null
}
