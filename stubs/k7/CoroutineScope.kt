// Stand-in for kotlinx.coroutines' CoroutineScope under a readable name in the shrunk package: j = coroutineContext.
package k7

import kotlin.coroutines.CoroutineContext

interface CoroutineScope : kotlinx.coroutines.CoroutineScope {
    fun j(): CoroutineContext = coroutineContext
}
