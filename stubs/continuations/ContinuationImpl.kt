// Stand-in for kotlin's ContinuationImpl under a readable name: a continuation with the field intercepted (the cached
// intercepted form).
package continuations

import kotlin.coroutines.Continuation

abstract class ContinuationImpl : Continuation<Any?> {
    @JvmField var intercepted: Continuation<Any?>? = null
}
