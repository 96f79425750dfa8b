// Stand-in for Compose ui's DelegatableNode requireOwner under its shrunk name (compile only: internal to Compose).
package b3

object f_2 {
    @JvmStatic fun w(node: Any?): Any = throw UnsupportedOperationException("Compose internal")
}
