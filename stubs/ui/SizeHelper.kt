// Stand-in for Compose's Size(width, height) (packed: width's float bits high) under a readable name: size.
package ui

object SizeHelper {
    @JvmStatic fun size(width: Float, height: Float): Long = geometry.PointValue.pack(width, height)
}
