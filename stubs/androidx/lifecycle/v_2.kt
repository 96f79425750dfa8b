// Stand-in for androidx.lifecycle's LifecycleRegistry under its shrunk name, over a real lifecycle: field c = its
// state when this was taken, a(observer) = addObserver.
package androidx.lifecycle

class v_2(@JvmField val lifecycle: Lifecycle) {
    @JvmField val c: o_2 = o_2(lifecycle.currentState)

    fun a(observer: LifecycleObserver) = lifecycle.addObserver(observer)
}
