// Stand-in for kotlin.collections' CollectionsKt under a readable name: toList(iterable), first(list).
package collections

object CollectionUtils {
    @JvmStatic fun toList(iterable: Iterable<Any?>): List<Any?> = iterable.toList()
    @JvmStatic fun first(list: List<Any?>): Any? = list.first()
}
