// Stand-in for kotlinx.coroutines' CoroutineScope under a readable name in the shrunk package: the real type (the scope a
// launch hands its block is one); j = coroutineContext.
package k7

import kotlin.coroutines.CoroutineContext

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

fun CoroutineScope.j(): CoroutineContext = coroutineContext
