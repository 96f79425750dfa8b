// Stand-in for kotlin.collections' ArraysKt under its shrunk name: w0 = asList.
package o6

object m_2 {
    @JvmStatic fun w0(elements: Array<Any?>): List<Any?> = elements.asList()
}
