// Stand-in for CameraX's LiveDataObservable.removeObserver main-thread task (CameraX is not served) under this name.
package app.bridge

import androidx.lifecycle.MutableLiveData

class ObservableTask(private val holder: StateHolder, private val kind: Int, private val wrapper: ObserverWrapper) : Runnable {
    override fun run() = (holder.primary as MutableLiveData<Any?>).removeObserver(wrapper)
}
