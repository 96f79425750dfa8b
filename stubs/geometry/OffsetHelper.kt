// Stand-in for Compose's Size (packed-value helpers) under a readable name: width, height (width's float bits high).
package geometry

object OffsetHelper {
    @JvmStatic fun width(packed: Long): Float = PointValue.x(packed)
    @JvmStatic fun height(packed: Long): Float = PointValue.y(packed)
}
