// Stand-in for kotlin.collections' CollectionsKt under its shrunk name: D0 = distinct, P0 = sortedWith.
package o6

object l_2 {
    @JvmStatic fun <T> D0(elements: Iterable<T>): List<T> = elements.distinct()
    @JvmStatic fun <T> P0(elements: Iterable<T>, comparator: Comparator<in T>): List<T> = elements.sortedWith(comparator)
}
