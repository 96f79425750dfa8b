// Stand-in for kotlinx.coroutines' Flow under its shrunk name: e = collect(collector) with the caller's continuation.
package n7

import kotlin.coroutines.Continuation

interface d_2 {
    fun e(collector: Any?, continuation: Continuation<*>): Any?
}
