// Stand-in for Compose ui's DelegatableNode helpers under their shrunk name (compile only: internal to Compose):
// w = requireOwner, u = requireLayoutCoordinates, j = findNearestAncestor(key); the shrunk nodes belong to no layout,
// so u and j find none.
package b3

object f_2 {
    /**
     * Always throws, even for an attached node; Compose's requireOwner returns the owner and
     * throws only when none is attached.
     */
    @JvmStatic fun w(node: Any?): Any = throw UnsupportedOperationException("Compose internal")

    @JvmStatic fun u(node: m_2): Any? = null

    @JvmStatic fun j(node: m_2, key: Any?): Any? = null
}
