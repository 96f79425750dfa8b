// Stand-in for kotlin's createCoroutineUnintercepted continuation (with a context) under a readable name: when resumed,
// it runs block(receiver, completion).
package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextualTransformedContinuation(
    private val completion: Continuation<Any?>,
    override val context: CoroutineContext,
    private val block: functions.ContinuationTransform,
    private val receiver: Any?,
) : Continuation<Any?> {
    /**
     * A failure is thrown to the caller here rather than passed to completion as the library does,
     * and block's return value is dropped, so completion is resumed only if block resumes it
     * itself.
     */
    override fun resumeWith(result: Result<Any?>) {
        result.getOrThrow()
        block.invoke(receiver, completion)
    }
}
