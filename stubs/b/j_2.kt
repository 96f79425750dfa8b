// Stand-in for androidx.activity's ActivityResultRegistry under its shrunk name, over an activity's real registry:
// field c = the key -> e.f_2 container map of the callers' inlined register(); c(key) = registerKey, which the real
// registry does itself when e.d_2 registers the callback; launchers = the real launchers by key, for e.h_2.
package b

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry

class j_2(@JvmField val real: ActivityResultRegistry) {
    @JvmField val c = LinkedHashMap<String, Any?>()
    @JvmField val launchers = HashMap<String, ActivityResultLauncher<Any?>>()

    fun c(key: String) {}
}
