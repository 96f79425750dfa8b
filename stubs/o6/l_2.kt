// Stand-in for kotlin.collections' CollectionsKt under its shrunk name: D0 = distinct, G0 = firstOrNull, P0 = sortedWith.
package o6

object l_2 {
    @JvmStatic fun <T> D0(elements: Iterable<T>): List<T> = elements.distinct()
    @JvmStatic fun <T> G0(elements: List<T>): T? = elements.firstOrNull()
    @JvmStatic fun <T> P0(elements: Iterable<T>, comparator: Comparator<in T>): List<T> = elements.sortedWith(comparator)
}
