// Stand-in for kotlin's BaseContinuationImpl under a readable name: a continuation over its completion; create(value,
// completion) builds a new one (for a suspend lambda).
package continuations

import kotlin.coroutines.Continuation

abstract class BaseContinuation(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /**
     * Passes the result straight to completion, while Kotlin's version runs invokeSuspend first.
     */
    override fun resumeWith(result: Result<Any?>) {
        completion?.resumeWith(result)
    }
}
