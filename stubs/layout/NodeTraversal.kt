// Stand-in for Compose ui's internal node helpers under this name: requireCoordinator (the node's coordinator)
// and popNext (MutableVector.pop: the last node, or null when empty).
package layout

import androidx.compose.ui.layout.LayoutCoordinates
import collection.NodeVector
import modifier.ModifierNode

object NodeTraversal {
    /**
     * kind is ignored here, whereas Compose's requireCoordinator uses it to choose the
     * coordinator.
     */
    @JvmStatic fun requireCoordinator(node: ModifierNode, kind: Int): LayoutCoordinates = checkNotNull(node.coordinator)

    @JvmStatic fun popNext(stack: NodeVector?): ModifierNode? =
        if (stack == null || stack.size == 0) null else stack.vector.removeAt(stack.size - 1) as ModifierNode
}
