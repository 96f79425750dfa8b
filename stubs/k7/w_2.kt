// Stand-in for kotlinx.coroutines' CoroutineScope under its shrunk name: j = coroutineContext.
package k7

import kotlin.coroutines.CoroutineContext

interface w_2 : kotlinx.coroutines.CoroutineScope {
    fun j(): CoroutineContext = coroutineContext
}
