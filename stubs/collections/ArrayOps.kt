// Stand-in for kotlin.collections' ArraysKt under a readable name: clearRange(array, from, to) = fill(null, from, to).
package collections

object ArrayOps {
    @JvmStatic fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) = array.fill(null, fromIndex, toIndex)
}
