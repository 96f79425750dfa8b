// Stand-in for kotlin.coroutines.EmptyCoroutineContext under its shrunk name: K.
package r6

import kotlin.coroutines.EmptyCoroutineContext

object j_2 {
    /**
     * K only wraps EmptyCoroutineContext, so an identity test against EmptyCoroutineContext is
     * false for K.
     */
    @JvmField val K: i_2 = i_2.of(EmptyCoroutineContext)
}
