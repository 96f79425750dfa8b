// Stand-in for CameraX's ListFuture under a readable name (CameraX is not served): a future of the inputs' values in
// order, done when all are (a failed input fails it when allMustSucceed, else gives null).
package resolving

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

class ListSource(futures: List<ListenableFuture<Any?>>, allMustSucceed: Boolean, executor: Executor) {
    /**
     * Cancelling this future cancels no input, whereas CameraX's ListFuture cancels every input
     * with it.
     */
    @JvmField val future: ResolvableFuture<List<Any?>> = ResolvableFuture.create()

    init {
        val values = arrayOfNulls<Any?>(futures.size)
        val left = AtomicInteger(futures.size)
        if (futures.isEmpty()) future.set(emptyList())
        futures.forEachIndexed { i, input ->
            input.addListener({
                try {
                    values[i] = input.get()
                } catch (e: Exception) {
                    if (allMustSucceed) future.setException(e.cause ?: e)
                }
                if (left.decrementAndGet() == 0) future.set(values.toList())
            }, executor)
        }
    }
}
