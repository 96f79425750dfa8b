// Stand-in for androidx.core's Insets under a readable name: left, top, right, bottom, of(...); real = androidx's.
package app.graphics

import androidx.core.graphics.Insets

class EdgeInsets private constructor(@JvmField val real: Insets) {
    @JvmField val left = real.left
    @JvmField val top = real.top
    @JvmField val right = real.right
    @JvmField val bottom = real.bottom

    override fun equals(other: Any?): Boolean = other is EdgeInsets && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        @JvmStatic fun of(left: Int, top: Int, right: Int, bottom: Int) = EdgeInsets(Insets.of(left, top, right, bottom))
        @JvmStatic fun of(insets: Insets) = EdgeInsets(insets)
    }
}
