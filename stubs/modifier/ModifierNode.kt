// Stand-in for Compose ui's Modifier.Node (its kind sets, child link and coordinator are internal) under this name.
package modifier

import androidx.compose.ui.layout.LayoutCoordinates

abstract class ModifierNode {
    @JvmField var aggregateChildKindSet = 0
    @JvmField var kindSet = 0
    @JvmField var child: ModifierNode? = null
    @JvmField var coordinator: LayoutCoordinates? = null
}
