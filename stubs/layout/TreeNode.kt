// Stand-in for Compose ui's LayoutNode (internal in the library) under this name: the members that the copies of
// DepthSortedSet and OnPositionedDispatcher in app.bridge.StateHolder read.
package layout

import collection.NodeVector
import modifier.ModifierNode

abstract class TreeNode {
    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField val nodeChain = NodeChain()
    @JvmField var isDeactivated = false
    @JvmField var needsPositionedDispatch = false
    @JvmField var depth = 0

    abstract fun isPlaced(): Boolean

    abstract fun isAttached(): Boolean

    abstract fun children(): NodeVector

    class LayoutDelegate {
        @JvmField var layoutState = 0
        @JvmField var layoutPending = false
        @JvmField var measurePending = false
    }

    class NodeChain {
        @JvmField var head: ModifierNode? = null
    }
}
