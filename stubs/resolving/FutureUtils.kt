// Stand-in for CameraX's Futures under a readable name (CameraX is not served): nonCancelling(future) =
// nonCancellationPropagating (a future that follows the input but whose cancellation does not reach it).
package resolving

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

object FutureUtils {
    @JvmStatic fun nonCancelling(future: ListenableFuture<Any?>): ListenableFuture<Any?> {
        if (future.isDone) return future
        val follower = ResolvableFuture.create<Any?>()
        future.addListener({
            try {
                follower.set(future.get())
            } catch (e: Exception) {
                // A cancelled input reaches here as a CancellationException and fails the
                // follower, while CameraX cancels the output instead.
                follower.setException(e.cause ?: e)
            }
        }, camera.CameraExecutors.directExecutor())
        return follower
    }
}
