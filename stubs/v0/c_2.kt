// Stand-in for Compose foundation's AnchoredDraggableState under its shrunk name: e = the current value's state,
// d = targetValue, c = animateTo(state, target, anchors, ..., mask) with the caller's continuation.
package v0

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

abstract class c_2 {
    abstract val e: State<Any?>

    abstract fun d(): Any?

    companion object {
        @JvmStatic fun c(state: c_2, target: Any?, anchors: h_2, spec: Any?, continuation: Continuation<*>, mask: Int): Any? = kotlin.Unit
    }
}
