// Stand-in for CameraX's LiveDataObservable.LiveDataObserverAdapter (CameraX is not served) under this name:
// a LiveData observer that hands each value to the observer on its executor while active.
package app.bridge

import androidx.lifecycle.Observer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ObserverWrapper(@JvmField val executor: Executor, @JvmField val observer: ValueObserver) : Observer<Any?> {
    @JvmField val active = AtomicBoolean(true)

    override fun onChanged(value: Any?) = executor.execute { if (active.get()) observer.onNewData(value) }
}
