// Stand-in for kotlin.collections' listOf(element) under a shrunk name (the merged class app/util/AppUtils.kt): b0 = listOf.
package app.util

object c_2 {
    @JvmStatic fun b0(element: Any?): List<Any?> = listOf(element)
}
