// Stand-in for CameraX's LiveDataObservable.addObserver main-thread task (CameraX is not served) under this name.
package app.bridge

import androidx.lifecycle.MutableLiveData

class ObserverUpdateTask(
    private val holder: StateHolder,
    private val previous: ObserverWrapper?,
    private val wrapper: ObserverWrapper,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val liveData = holder.primary as MutableLiveData<Any?>
        if (previous != null) liveData.removeObserver(previous)
        liveData.observeForever(wrapper)
    }
}
