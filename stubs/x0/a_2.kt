// Stand-in for Compose foundation's gesture statics under their shrunk name: d(host, handler) with the caller's
// continuation (the pointer-input loop); nothing to detect here.
package x0

import kotlin.coroutines.Continuation

object a_2 {
    @JvmStatic fun d(host: Any?, handler: Any?, continuation: Continuation<*>): Any? = kotlin.Unit
}
