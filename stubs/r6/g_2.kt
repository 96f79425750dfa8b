// Stand-in for kotlin.coroutines' CoroutineContext.Element under its shrunk name (its key as the shrunk Key).
package r6

import kotlin.coroutines.CoroutineContext

interface g_2 : CoroutineContext.Element {
    override val key: h_2
}
