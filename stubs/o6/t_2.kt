// Stand-in for kotlin.collections' EmptyList under its shrunk name: K = the instance.
package o6

object t_2 {
    @JvmField val K: List<Nothing> = emptyList()
}
