// Stand-in for CameraX's DualSurfaceProcessor (CameraX is not served) under this name: its GL renderer, executor,
// handler, input count, the two input textures and the output surfaces.
package app.dualprocessing

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import processing.OutputSurface
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

abstract class DualFrameProcessor : SurfaceTexture.OnFrameAvailableListener {
    @JvmField var inputCount = 0
    @JvmField val outputSurfaces = LinkedHashMap<OutputSurface, Surface>()
    @JvmField var primaryTexture: SurfaceTexture? = null
    @JvmField var secondaryTexture: SurfaceTexture? = null
    abstract val executor: Executor
    abstract val handler: Handler
    abstract val renderer: Renderer

    /** CameraX's DualOpenGlRenderer. */
    interface Renderer {
        val initialized: AtomicBoolean
        val glThread: Thread
        val primaryTextureName: Int
        val secondaryTextureName: Int

        fun registerOutputSurface(surface: Surface)
    }
}
