// Stand-in for kotlinx.coroutines' Job under its shrunk name: d = cancel, s = join (with the caller's continuation).
package k7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

interface u0_2 : Job {
    fun d(cause: java.util.concurrent.CancellationException?) = cancel(cause)

    fun s(continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { join() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
