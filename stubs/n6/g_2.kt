// Stand-in for kotlin.Pair under its shrunk name: K = first, L = second.
package n6

class g_2(@JvmField val K: Any?, @JvmField val L: Any?) {
    override fun toString(): String = Pair(K, L).toString()
}
