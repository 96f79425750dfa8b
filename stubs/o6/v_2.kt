// Stand-in for kotlin.collections' EmptySet under its shrunk name: K = the instance.
package o6

object v_2 {
    @JvmField val K: Set<Nothing> = emptySet()
}
