// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its shrunk name: K = element.
package b7

class q_2 {
    @JvmField var K: Boolean = false
}
