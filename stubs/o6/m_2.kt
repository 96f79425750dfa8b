// Stand-in for kotlin.collections' ArraysKt under its shrunk name: w0 = asList.
package o6

object m_2 {
    @JvmStatic fun <T> w0(elements: Array<out T>): List<T> = elements.asList()
}
