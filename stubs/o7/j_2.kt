// Stand-in for kotlinx.coroutines' ChannelFlow operator (internal in the library) under its shrunk name, built as
// (flow, other, context, capacity, overflow): b = fuse, e = collect; a type with no flow of its own here.
package o7

import kotlin.coroutines.Continuation

class j_2(@JvmField val flow: Any?, @JvmField val other: Any?, @JvmField val context: Any?, @JvmField val capacity: Int, @JvmField val overflow: Any?) {
    fun b(context: Any?, capacity: Int, overflow: Any?): j_2 = j_2(flow, other, context, capacity, overflow)

    /**
     * e emits nothing here, unlike the library's collect.
     */
    fun e(collector: Any?, continuation: Continuation<*>): Any? = kotlin.Unit
}
