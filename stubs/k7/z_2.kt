// Stand-ins for kotlinx.coroutines under shrunk names: z_2 = the coroutine builders
// (b SupervisorJob, a CoroutineScope, p launch, j = the context's Job, d = coroutineScope and x = withContext with
// the caller's continuation, n = isActive), j1_2 = CompletableJob, f0_2.a = Dispatchers.Default,
// t_2 = the context keys (K CoroutineExceptionHandler.Key, L Job.Key).
package k7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

interface j1_2 : CompletableJob

open class t_2 private constructor(@JvmField val key: CoroutineContext.Key<*>) {
    companion object {
        @JvmField val K = t_2(CoroutineExceptionHandler)
        @JvmField val L = t_2(Job)
    }
}

object f0_2 {
    @JvmField val a: r7.e_2 = r7.e_2(Dispatchers.Default)
}

object z_2 {
    @JvmStatic fun b(): j1_2 = object : j1_2, CompletableJob by SupervisorJob() {}

    @JvmStatic fun a(context: CoroutineContext): p7.c_2 = p7.c_2(context)

    /** launch(scope, context, block); bit 1 of mask means the context is defaulted, bit 2 the start. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun p(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): i1_2 =
        object : i1_2, Job by scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit) {}

    /**
     * A context with no Job throws a NullPointerException here, where kotlinx.coroutines'
     * CoroutineContext.job throws an IllegalStateException.
     */
    @JvmStatic fun j(context: CoroutineContext): u0_2 = object : u0_2, Job by context[Job]!! {}

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(block: Any, continuation: Continuation<*>): Any? =
        suspend { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun x(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmStatic fun n(scope: CoroutineScope): Boolean = scope.isActive
}
