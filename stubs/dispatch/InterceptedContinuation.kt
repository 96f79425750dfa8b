// Stand-in for kotlinx.coroutines' DispatchedContinuation under a readable name: the dispatcher's intercepted form of
// the continuation.
package dispatch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

class InterceptedContinuation(dispatcher: CoroutineDispatcher, continuation: continuations.ContinuationImpl) :
    Continuation<Any?> by dispatcher.interceptContinuation(continuation)
