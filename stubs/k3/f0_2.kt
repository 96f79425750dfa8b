// Stand-in for Compose ui-text's TextRange (a packed Long) under its shrunk name: a = equals.
package k3

object f0_2 {
    @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
}
