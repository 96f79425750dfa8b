// Stand-in for the timeout resolver of CameraX's DeferrableSurfaces.surfaceListWithTimeout under a readable name: the
// collector gets the list's value, or a TimeoutException after timeoutMillis.
package resolving

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class TimeoutFunction(
    private val source: ListSource,
    private val scheduler: java.util.concurrent.ScheduledExecutorService,
    private val timeoutMillis: Long,
) : eval.EvalFunction {
    override fun attach(ctx: eval.EvalContext): Any {
        // The source future keeps running after the timeout fires, whereas CameraX's
        // surfaceListWithTimeout cancels it.
        val timeout = scheduler.schedule({
            ctx.result.delegate.setException(TimeoutException("Cannot complete surfaceList within $timeoutMillis"))
        }, timeoutMillis, TimeUnit.MILLISECONDS)
        source.future.addListener({
            timeout.cancel(true)
            try {
                ctx.result.delegate.set(source.future.get())
            } catch (e: Exception) {
                ctx.result.delegate.setException(e.cause ?: e)
            }
        }, camera.CameraExecutors.directExecutor())
        return "TimeoutFuture[$source]"
    }
}
