// Stand-in for androidx.activity's ComponentActivity under its shrunk name, with the internals its subclass's
// constructor reads: S = its ActivityResultRegistry (as b.j_2), R = the request-code counter (nextLocalRequestCode),
// K = its lifecycle (as androidx.lifecycle.v_2).
package b

import androidx.activity.ComponentActivity
import java.util.concurrent.atomic.AtomicInteger

open class k_2 : ComponentActivity() {
    @JvmField val S = j_2(activityResultRegistry)
    @JvmField val R = AtomicInteger()
    @JvmField val K = androidx.lifecycle.v_2(lifecycle)
}
