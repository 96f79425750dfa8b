// Stand-in for kotlin.jvm.internal.Ref.FloatRef under its shrunk name: K = element.
package b7

class r_2 {
    @JvmField var K: Float = 0f
}
