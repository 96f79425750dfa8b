// Stand-in for androidx.lifecycle's LifecycleOwner under its shrunk name: c() = its lifecycle (as v_2); of() gives a
// real owner this type.
package androidx.lifecycle

interface t_2 : LifecycleOwner {
    fun c(): v_2 = v_2(lifecycle)

    companion object {
        @JvmStatic fun of(owner: LifecycleOwner): t_2 = owner as? t_2 ?: object : t_2, LifecycleOwner by owner {}
    }
}
