// Stand-in for Compose animation's frame-wait predicate lambda under its shrunk name, built as (arity, continuation):
// true once the duration scale is above zero.
package v0

class d0_2(private val arity: Int, private val continuation: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(p1: Any?): Boolean = (p1 as? Float ?: 1f) > 0f
}
