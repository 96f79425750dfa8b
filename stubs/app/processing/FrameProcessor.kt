// Stand-in for CameraX's DefaultSurfaceProcessor (CameraX is not served) under this name: its GL renderer, executor,
// handler, input count and output surfaces.
package app.processing

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import processing.OutputSurface
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

abstract class FrameProcessor : SurfaceTexture.OnFrameAvailableListener {
    @JvmField var inputCount = 0
    @JvmField val outputSurfaces = LinkedHashMap<OutputSurface, Surface>()
    abstract val executor: Executor
    abstract val handler: Handler
    abstract val renderer: Renderer

    /** CameraX's OpenGlRenderer. */
    interface Renderer {
        val initialized: AtomicBoolean
        val glThread: Thread
        val textureName: Int

        fun registerOutputSurface(surface: Surface)
    }
}
