// Stand-in for Compose UI's DelegatableNode.requireLayoutNode under a readable name: requireLayoutNode(node).nodes
// .innerCoordinator (a node.NodeCoordinator when the node is one's host).
package node

object LayoutNodes {
    class Nodes(@JvmField val innerCoordinator: Any?)
    class LayoutNode(@JvmField val nodes: Nodes)

    /**
     * No detached-node check here, unlike Compose.
     */
    @JvmStatic fun requireLayoutNode(node: Any?): LayoutNode = LayoutNode(Nodes(node as? NodeCoordinator))
}
