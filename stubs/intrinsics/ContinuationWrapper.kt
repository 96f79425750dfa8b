// Stand-in for kotlin's RestrictedContinuationImpl wrapper (createCoroutineFromSuspendFunction, empty context) under a
// readable name: resumes its completion.
package intrinsics

import continuations.BaseContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class ContinuationWrapper(completion: Continuation<Any?>) : BaseContinuation(completion) {
    override val context = EmptyCoroutineContext
}
