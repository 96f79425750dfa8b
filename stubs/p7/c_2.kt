// Stand-in for kotlinx.coroutines' ContextScope under its shrunk name.
package p7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

open class c_2(context: CoroutineContext) : CoroutineScope by kotlinx.coroutines.CoroutineScope(context)
