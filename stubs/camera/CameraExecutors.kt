// Stand-in for CameraX's CameraXExecutors (CameraX is not served) under this name: mainThread = mainThreadExecutor.
package camera

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object CameraExecutors {
    /**
     * Each call returns a new executor that ignores post's result. CameraX returns one shared
     * instance that throws when posting fails.
     */
    @JvmStatic fun mainThread(): Executor = Executor { Handler(Looper.getMainLooper()).post(it) }

    @JvmStatic fun directExecutor(): Executor = Executor { it.run() }
}
