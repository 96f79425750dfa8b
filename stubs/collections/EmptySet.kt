// Stand-in for kotlin.collections' EmptySet under a readable name: INSTANCE.
package collections

object EmptySet {
    @JvmField val INSTANCE: Set<Any?> = emptySet()
}
