// Stand-in for kotlinx.coroutines' flow operators under their shrunk name: a = the NULL symbol,
// d = distinctUntilChanged (a flow's own), f = first(predicate) with the caller's continuation.
package n7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@Suppress("UNCHECKED_CAST")
object s_2 {
    @JvmField val a: Any = Any()

    /**
     * An argument that is not a Flow comes back unchanged here.
     */
    @JvmStatic fun d(flow: Any?): Any? = (flow as? Flow<Any?>)?.distinctUntilChanged() ?: flow

    @JvmStatic fun f(flow: Any?, predicate: Any?, continuation: Continuation<*>): Any? =
        suspend { (flow as Flow<Any?>).first { (predicate as suspend (Any?) -> Boolean)(it) } }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
