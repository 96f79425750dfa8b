// Stand-in for Compose foundation's MutableIntervalList under its shrunk name: L = size (the running total),
// M = the intervals (a MutableVector).
package a2

class b0_2 {
    @JvmField var L: Int = 0
    @JvmField val M = s1.d_2()
}
