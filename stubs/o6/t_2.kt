// Stand-in for kotlin.collections' EmptyList under its shrunk name: K = the instance (an empty List).
package o6

object t_2 : List<Nothing> by emptyList() {
    @JvmField val K: t_2 = this

    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()
    override fun hashCode(): Int = 1
    override fun toString(): String = "[]"
}
