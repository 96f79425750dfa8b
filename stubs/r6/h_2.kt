// Stand-in for kotlin.coroutines' CoroutineContext.Key under its shrunk name.
package r6

import kotlin.coroutines.CoroutineContext

interface h_2 : CoroutineContext.Key<g_2>
