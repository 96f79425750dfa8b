// Stand-in for Compose foundation's TextPreparedSelectionState under its shrunk name: a = cachedX.
package k1

class p0_2 {
    @JvmField var a: Float? = null
}
