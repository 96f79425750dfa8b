// Stand-in for kotlin.comparisons' ComparisonsKt under its shrunk name: n = compareValues.
package y

object c_2 {
    @JvmStatic fun <T : Comparable<*>> n(a: T?, b: T?): Int = compareValues(a, b)
}
