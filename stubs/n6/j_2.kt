// Stand-in for kotlin.Result under its shrunk name: the box (K = its value) and a = exceptionOrNull (static); the
// tree's copy is n6.Outcome. call = a suspend call giving a kotlin.Result in the compiled form: returning at once, the
// raw value (n6.Failure for a failure); resumed later, the continuation is handed that value boxed as j_2.
package n6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class j_2(@JvmField val K: Any?) {
    companion object {
        @JvmStatic fun a(value: Any?): Throwable? = Outcome.exceptionOrNull(value)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun call(continuation: Continuation<*>, block: suspend () -> Result<*>): Any? {
            val resumed = Continuation<Result<*>>(continuation.context) { (continuation as Continuation<Any?>).resumeWith(it.map { value -> j_2(raw(value)) }) }
            val value = block.startCoroutineUninterceptedOrReturn(resumed)
            return if (value === COROUTINE_SUSPENDED) value else raw(value as Result<*>)
        }

        private fun raw(result: Result<*>): Any? = result.fold({ it }, { Failure(it) })
    }
}
