// Stand-in for activity-compose's ManagedActivityResultLauncher under its shrunk name: the launcher it wraps; W = launch.
package c

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

open class i_2(@JvmField val real: ActivityResultLauncher<Any?>) : ActivityResultLauncher<Any?>() {
    fun W(input: Any?) = real.launch(input)

    override fun launch(input: Any?, options: ActivityOptionsCompat?) = real.launch(input, options)

    /**
     * Unregisters the wrapped launcher, while activity-compose's ManagedActivityResultLauncher
     * throws UnsupportedOperationException here.
     */
    override fun unregister() = real.unregister()

    override val contract: ActivityResultContract<Any?, *> get() = real.contract
}
