// Stand-in for material-ripple's StateLayer (not public) under its shrunk name: M = animatedAlpha, an Animatable(0f).
package b1

class s_2 {
    @JvmField val M: Any = v0.d_2.a(0f)
}
