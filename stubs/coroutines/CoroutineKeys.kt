// Stand-in for kotlin.coroutines' context keys under a readable name: INTERCEPTOR = ContinuationInterceptor.Key.
package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

object CoroutineKeys {
    @JvmField val INTERCEPTOR: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor.Key
}
