// Stand-in for kotlin.sequences' SequenceBuilderIterator (internal in the library) under its shrunk name:
// M = nextStep, the coroutine that yields; it is its own completion.
package i7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class g_2<T> : Continuation<Unit> {
    @JvmField var M: Continuation<Unit>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    /**
     * A success only returns here, where the library iterator also marks the sequence done; this
     * class also implements no Iterator, unlike SequenceBuilderIterator.
     */
    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
    }
}
