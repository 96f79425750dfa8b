// Stand-in for kotlinx-coroutines-android's HandlerContext(Handler) under its shrunk name: the real one through Handler.asCoroutineDispatcher.
package l7

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Holds a dispatcher in a field rather than being one, unlike HandlerContext.
 */
class e_2(handler: Handler) {
    @JvmField val dispatcher: HandlerDispatcher = handler.asCoroutineDispatcher()
}
