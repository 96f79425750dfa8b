// Stand-in for Compose runtime's MutableVector under its shrunk name: c = add, i = contains.
package s1

class d_2 {
    @JvmField val items = ArrayList<Any?>()

    fun c(element: Any?): Boolean = items.add(element)
    fun i(element: Any?): Boolean = items.contains(element)
}
