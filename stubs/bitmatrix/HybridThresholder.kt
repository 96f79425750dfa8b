// Stand-in for ZXing's HybridBinarizer / GlobalHistogramBinarizer state (private in the library) under this name:
// the cached matrix, the histogram buffers and the LuminanceSource (source.matrix() / row() hand on to it).
package bitmatrix

import com.google.zxing.LuminanceSource

class HybridThresholder(luminanceSource: LuminanceSource) {
    @JvmField val source = Source(luminanceSource)
    @JvmField var matrix: BitGrid? = null
    @JvmField val buckets = IntArray(32)
    @JvmField var luminances = ByteArray(0)

    class Source(private val source: LuminanceSource) {
        val width: Int get() = source.width
        val height: Int get() = source.height
        fun matrix(): ByteArray = source.matrix
        fun row(y: Int, row: ByteArray): ByteArray = source.getRow(y, row)
    }
}
