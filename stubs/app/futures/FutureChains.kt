// Stand-in for CameraX's Futures.propagate (CameraX is not served) under this name: the future's outcome completes
// the completer; with propagateCancellation, cancelling the completer's future cancels the input future.
package app.futures

import com.google.common.util.concurrent.ListenableFuture
import futures.FutureResolver
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object FutureChains {
    @JvmStatic fun propagate(
        propagateCancellation: Boolean,
        input: ListenableFuture<*>,
        completer: FutureResolver,
        executor: Executor,
    ) {
        if (propagateCancellation) {
            completer.completer.addCancellationListener({ input.cancel(true) }, executor)
        }
        input.addListener({
            try {
                completer.set(input.get())
            } catch (e: ExecutionException) {
                completer.fail(e.cause ?: e)
            } catch (e: CancellationException) {
                completer.completer.setCancelled()
            }
        }, executor)
    }
}
