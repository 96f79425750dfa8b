// Stand-in for kotlin.collections' CollectionsKt under its shrunk name: b0 = listOf(element).
package t2

object c_2 {
    @JvmStatic fun <T> b0(element: T): List<T> = listOf(element)
}
