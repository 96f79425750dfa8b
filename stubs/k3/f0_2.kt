// Stand-in for Compose ui-text's TextRange (a packed Long: start in the high 32 bits, end in the low) under its shrunk
// name: a = equals, e = min, d = max.
package k3

object f0_2 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second

    @JvmStatic fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
