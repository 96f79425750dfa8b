// Stand-in for androidx.activity's ActivityResultRegistry.LifecycleContainer under its shrunk name:
// a = the lifecycle, b = the observers added to it.
package e

class f_2(@JvmField val a: androidx.lifecycle.v_2) {
    @JvmField val b = ArrayList<Any?>()
}
