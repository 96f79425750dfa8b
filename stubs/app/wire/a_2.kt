// Stand-in for kotlin.collections' setOf(vararg) under a shrunk name (the merged class app/wire/WireUtil.java): R = setOf.
package app.wire

object a_2 {
    @JvmStatic fun R(elements: Array<Any?>): Set<Any?> = setOf(*elements)
}
