// androidx.activity's ComponentActivity under the names TaskDispatcher kind 3 calls: observerRegistry = getLifecycle,
// register = Lifecycle.addObserver.
package app.bridge

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

val ComponentActivity.observerRegistry: Lifecycle
    get() = lifecycle

fun Lifecycle.register(observer: LifecycleObserver) = addObserver(observer)
