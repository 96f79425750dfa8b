// Stand-in for ZXing's BitMatrix (final in the library) under this name: set and toString hand on to it.
package bitmatrix

import com.google.zxing.common.BitMatrix

class BitGrid(width: Int, height: Int) {
    @JvmField val matrix = BitMatrix(width, height)

    fun set(x: Int, y: Int) = matrix.set(x, y)

    override fun toString(): String = matrix.toString()
}
