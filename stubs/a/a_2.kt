// Stand-in for kotlin.collections' SetsKt under its shrunk name: R = setOf(vararg).
package a

object a_2 {
    @JvmStatic fun <T> R(elements: Array<out T>): Set<T> = setOf(*elements)
}
