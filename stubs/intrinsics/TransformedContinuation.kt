// Stand-in for kotlin's createCoroutineUnintercepted continuation (empty context) under a readable name: when resumed,
// it runs block(receiver, completion).
package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class TransformedContinuation(
    private val block: functions.ContinuationTransform,
    private val completion: Continuation<Any?>,
    private val receiver: Any?,
) : Continuation<Any?> {
    override val context = EmptyCoroutineContext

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
