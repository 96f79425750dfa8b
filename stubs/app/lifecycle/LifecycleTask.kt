// Stand-in for androidx.activity's ComponentActivity back-invoker observer under this name: on ON_CREATE (API 33+)
// the OnBackPressedDispatcher takes the activity's OnBackInvokedDispatcher.
package app.lifecycle

import android.app.Activity
import android.os.Build
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleTask(private val dispatcher: Any?, private val kind: Int, private val activity: Any?) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            (dispatcher as OnBackPressedDispatcher).setOnBackInvokedDispatcher((activity as Activity).onBackInvokedDispatcher)
        }
    }
}
