// Stand-in for Compose ui's GlobalPositionAwareModifierNode under this name: onPositioned = onGloballyPositioned.
package layout

import androidx.compose.ui.layout.LayoutCoordinates

interface PositionAwareNode {
    fun onPositioned(coordinates: LayoutCoordinates)
}
