// Stand-ins for kotlinx.coroutines dispatchers under shrunk names:
// r7.e_2 = the default scheduler type, r7.d_2.M = Dispatchers.IO.
package r7

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class e_2(@JvmField val dispatcher: CoroutineDispatcher) : r6.i_2, kotlin.coroutines.CoroutineContext by dispatcher

object d_2 {
    /**
     * M is not a CoroutineDispatcher itself; it only hands its context calls on to Dispatchers.IO.
     */
    @JvmField val M: e_2 = e_2(Dispatchers.IO)
}
