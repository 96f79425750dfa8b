// Stand-in for Compose UI text's TextRange helpers under their shrunk name (packed ranges: start in the high
// 32 bits, end in the low): e = min, d = max.
package k3

object f0_2 {
    @JvmStatic fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
