// Stand-in for androidx.activity's OnBackPressedDispatcher under its shrunk name, over the real one: e = the invoked
// dispatcher to register with, g = whether callbacks are enabled, d(enabled) = hand the invoked dispatcher to the real
// one (setOnBackInvokedDispatcher, which registers it when callbacks are enabled).
package b

import android.os.Build
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedDispatcher
import androidx.annotation.RequiresApi

class x_2(@JvmField val real: OnBackPressedDispatcher) {
    @JvmField var e: OnBackInvokedDispatcher? = null
    @JvmField var g: Boolean = real.hasEnabledCallbacks()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun d(enabled: Boolean) {
        e?.let { real.setOnBackInvokedDispatcher(it) }
    }
}
