// Stand-in for Compose's Offset (boxed, and its packed-value helpers) under a readable name: x, y, plus, packedValue
// (x's float bits high, y's low).
package geometry

class PointValue(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun y(packed: Long): Float = Float.fromBits(packed.toInt())
        @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        @JvmStatic fun plus(packed: Long, other: Long): Long = pack(x(packed) + x(other), y(packed) + y(other))
    }
}
