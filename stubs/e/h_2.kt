// Stand-in for the ActivityResultLauncher that androidx.activity's ActivityResultRegistry.register returns, under its
// shrunk name (registry, key, contract, kind): launch hands on to the real launcher registered for the key.
package e

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class h_2(
    private val registry: b.j_2,
    private val key: String,
    override val contract: ActivityResultContract<Any?, *>,
    kind: Int,
) : ActivityResultLauncher<Any?>() {
    override fun launch(input: Any?, options: ActivityOptionsCompat?) {
        val launcher = registry.launchers[key]
            ?: throw IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract $contract and input $input. You must ensure the ActivityResultLauncher is registered before calling launch().")
        launcher.launch(input, options)
    }

    /**
     * Only the launcher is dropped here, while androidx.activity's unregister also clears the
     * key's callback, pending results and lifecycle observers.
     */
    override fun unregister() {
        registry.launchers.remove(key)?.unregister()
    }
}
