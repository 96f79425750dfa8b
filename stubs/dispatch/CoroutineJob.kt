// Stand-in for kotlinx.coroutines' AbstractCoroutine under a readable name: a continuation with makeCompletingOnce.
package dispatch

import kotlin.coroutines.Continuation

interface CoroutineJob : Continuation<Any?> {
    fun makeCompletingOnce(proposedUpdate: Any?): Any?
}
