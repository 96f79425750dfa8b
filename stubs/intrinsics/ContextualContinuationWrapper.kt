// Stand-in for kotlin's ContinuationImpl wrapper (createCoroutineFromSuspendFunction, with a context) under a readable
// name: resumes its completion in that context.
package intrinsics

import continuations.BaseContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextualContinuationWrapper(completion: Continuation<Any?>, override val context: CoroutineContext) : BaseContinuation(completion)
