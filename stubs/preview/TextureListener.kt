// Stand-in for CameraX's TextureViewImplementation SurfaceTextureListener (CameraX is not served) under this name:
// owner = the implementation, with its detached SurfaceTexture.
package preview

import android.graphics.SurfaceTexture

interface TextureListener {
    val owner: Owner

    interface Owner {
        var detachedSurfaceTexture: SurfaceTexture?
    }
}
