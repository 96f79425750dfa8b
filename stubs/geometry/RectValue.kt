// Stand-in for Compose's Rect under a readable name: left, top, right, bottom, getCenter() (a packed Offset).
package geometry

class RectValue(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun getCenter(): Long = PointValue.pack((left + right) / 2f, (top + bottom) / 2f)
}
