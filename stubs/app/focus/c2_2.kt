// Stand-in for Compose's InfiniteAnimationPolicy.Key under its shrunk name: K (a key no context here holds).
package app.focus

object c2_2 {
    @JvmField val K: r6.h_2 = object : r6.h_2 {}
}
