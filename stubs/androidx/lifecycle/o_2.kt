// Stand-in for androidx.lifecycle's Lifecycle.State under its shrunk name (comparable, as its callers compare states).
package androidx.lifecycle

class o_2(@JvmField val state: Lifecycle.State) : Comparable<o_2> {
    override fun compareTo(other: o_2): Int = state.compareTo(other.state)
    override fun equals(other: Any?): Boolean = other is o_2 && other.state == state
    override fun hashCode(): Int = state.hashCode()
    override fun toString(): String = state.toString()

    companion object {
        @JvmField val STARTED = o_2(Lifecycle.State.STARTED)
    }
}
