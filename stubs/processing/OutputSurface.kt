// Stand-in for CameraX's SurfaceOutput (CameraX is not served) under this name: obtainSurface = getSurface.
package processing

import android.view.Surface
import app.function.EventConsumer
import java.util.concurrent.Executor

interface OutputSurface {
    fun obtainSurface(executor: Executor, listener: EventConsumer): Surface
}
