// Stand-in for kotlin.collections' CollectionsKt under its shrunk name: B0 = addAll (elements first).
package o6

object r_2 {
    @JvmStatic fun <T> B0(elements: Iterable<T>, destination: MutableCollection<in T>): Boolean = destination.addAll(elements)
}
