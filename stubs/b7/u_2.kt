// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under its shrunk name: K = element.
package b7

class u_2 {
    @JvmField var K: Any? = null
}
