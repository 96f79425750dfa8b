// Stand-in for CameraX's DeferrableSurface (CameraX is not served) under this name: its lock, closed flag, use count,
// termination future and the global surface counts.
package app.bridge

import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger

open class SurfaceHandle(@JvmField val terminationFuture: ListenableFuture<*>) {
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField var useCount = 0

    fun printCounts(used: Int, total: Int, message: String) {
        Log.d("DeferrableSurface", "$message[total_surfaces=$total, used_surfaces=$used]($this)")
    }

    companion object {
        @JvmField val usedCount = AtomicInteger(0)
        @JvmField val totalCount = AtomicInteger(0)
    }
}
