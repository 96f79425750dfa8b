// Stand-in for Compose UI's LayoutCoordinates bounds helper under a readable name: localBounds(coordinates) = the
// rectangle of its size at the origin.
package coordinates

import geometry.RectValue

object BoundsUtil {
    @JvmStatic fun localBounds(coordinates: LayoutCoordinates): RectValue {
        val size = coordinates.real.size
        return RectValue(0f, 0f, size.width.toFloat(), size.height.toFloat())
    }
}
