// Stand-in for Compose UI's SemanticsNode under a readable name, over the real node: getConfig(), getParent(),
// children(node, mask), layoutNode.placeOrder() (its index among its parent's children), boundsInRoot().
package semantics

import geometry.RectValue

class SemanticsNode(@JvmField val real: androidx.compose.ui.semantics.SemanticsNode) {
    @JvmField val layoutNode = Placement(real)

    fun getConfig(): SemanticsConfiguration = SemanticsConfiguration(real.config)
    fun getParent(): SemanticsNode? = real.parent?.let { SemanticsNode(it) }
    fun boundsInRoot(): RectValue = real.boundsInRoot.let { RectValue(it.left, it.top, it.right, it.bottom) }

    class Placement(private val node: androidx.compose.ui.semantics.SemanticsNode) {
        /**
         * This is the index among the semantics parent's children, or 0 at the root, unlike
         * LayoutNode.placeOrder, which is the order of placement.
         */
        fun placeOrder(): Int = node.parent?.children?.indexOfFirst { it.id == node.id } ?: 0
    }

    companion object {
        @JvmStatic fun children(node: SemanticsNode, mask: Int): List<SemanticsNode> = node.real.children.map { SemanticsNode(it) }
    }
}
