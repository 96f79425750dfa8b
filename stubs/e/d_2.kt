// Stand-in for the LifecycleEventObserver of androidx.activity's ActivityResultRegistry.register(key, owner, ...)
// under its shrunk name: at ON_START the callback is registered with the real registry (which delivers a pending
// result then) and stays so until ON_DESTROY unregisters the key.
package e

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class d_2(
    private val registry: b.j_2,
    private val key: String,
    private val callback: ActivityResultCallback<Any?>,
    private val contract: f.e_2,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_STOP is ignored here, while androidx.activity's observer drops the callback at
        // ON_STOP and restores it at ON_START.
        when (event) {
            Lifecycle.Event.ON_START -> if (key !in registry.launchers) {
                registry.launchers[key] = registry.real.register(key, contract, callback)
            }
            Lifecycle.Event.ON_DESTROY -> {
                registry.launchers.remove(key)?.unregister()
                registry.c.remove(key)
            }
            else -> {}
        }
    }
}
