// Stand-in for Compose UI's IntSize under its shrunk name: a(width, height) = the packed size.
package w3

object l_2 {
    @JvmStatic fun a(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
}
