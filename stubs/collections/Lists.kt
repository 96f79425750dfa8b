// Stand-in for kotlin.collections' CollectionsKt under a readable name: lastIndex(list).
package collections

object Lists {
    @JvmStatic fun lastIndex(list: List<Any?>): Int = list.lastIndex
}
