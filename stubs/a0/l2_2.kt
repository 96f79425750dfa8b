// Stand-in for an outlined string concatenation under its shrunk name: f(value, prefix) = prefix + value.
package a0

object l2_2 {
    @JvmStatic fun f(value: Int, prefix: String): String = prefix + value
}
