// Stand-in for CameraX's ProcessCameraProvider under its shrunk name (CameraX is not served), with the device's camera:
// getInstance(context) = its (completed) future, c = bindToLifecycle(owner, selector, use cases), f = unbindAll.
// The camera's frames come from the image file that the system property sollavel.camera.image names (none set: no
// frames): while an ImageAnalysis with an analyzer is bound, that image goes to the analyzer as an RGBA frame every
// 200 ms, on the analyzer's executor, the next one once the analyzer has closed the last.
package n0

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class d_2 private constructor() {
    private var feeder: ScheduledExecutorService? = null

    @Synchronized
    fun c(owner: Any?, selector: y.o_2, vararg useCases: Any?): Any {
        val analysis = useCases.filterIsInstance<y.b0_2>().firstOrNull()
        val bitmap = System.getProperty(IMAGE_SETTING)?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeFile(it) }
        if (analysis != null && bitmap != null) {
            feeder?.shutdownNow()
            val inFlight = AtomicBoolean(false)
            feeder = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera").apply { isDaemon = true } }.also {
                it.scheduleWithFixedDelay({ deliver(analysis, bitmap, inFlight) }, 0, 200, TimeUnit.MILLISECONDS)
            }
        }
        return this
    }

    @Synchronized
    fun f() {
        feeder?.shutdownNow()
        feeder = null
    }

    private fun deliver(analysis: y.b0_2, bitmap: Bitmap, inFlight: AtomicBoolean) {
        val analyzer = analysis.analyzer ?: return
        val executor = analysis.executor ?: return
        if (!inFlight.compareAndSet(false, true)) return
        val frame = Frame(bitmap, inFlight)
        executor.execute { analyzer.analyze(frame) }
    }

    /** One RGBA_8888 frame of the image. */
    private class Frame(private val bitmap: Bitmap, private val inFlight: AtomicBoolean) : utils.ImageProxy {
        private val pixels = ByteBuffer.allocate(bitmap.width * bitmap.height * 4).also { bitmap.copyPixelsToBuffer(it); it.rewind() }

        override fun getFormat(): Int = 1

        override fun getWidth(): Int = bitmap.width

        override fun getHeight(): Int = bitmap.height

        override fun getPlanes(): Array<utils.ImageProxy.PlaneProxy> = arrayOf(object : utils.ImageProxy.PlaneProxy {
            override fun getBuffer(): ByteBuffer = pixels

            override fun getRowStride(): Int = bitmap.width * 4

            override fun getPixelStride(): Int = 4
        })

        override fun close() = inFlight.set(false)
    }

    companion object {
        const val IMAGE_SETTING = "sollavel.camera.image"

        private val instance = d_2()

        @JvmStatic fun getInstance(context: Context): d0.b_2 = d0.b_2(instance)
    }
}
