// Stand-in for Compose ui-geometry's Rect under its shrunk name.
package i2

/**
 * Equality here is by identity, so two rects with the same edges are not equal, unlike Rect, a
 * data class that compares its four edges.
 */
class d_2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
