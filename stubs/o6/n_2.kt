// Stand-in for kotlin.collections' collectionSizeOrDefault (internal to the stdlib) under its shrunk name z0.
package o6

object n_2 {
    @JvmStatic fun z0(elements: Iterable<*>, default: Int): Int = if (elements is Collection<*>) elements.size else default
}
