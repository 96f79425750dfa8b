// Stand-in for kotlin.collections' EmptyList under a readable name: INSTANCE.
package collections

object EmptyList {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}
