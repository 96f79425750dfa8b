// Stand-in for CameraX's Observable (CameraX is not served) under this name.
package app.bridge

import java.util.concurrent.Executor

interface ObservableValue {
    fun addObserver(executor: Executor, observer: ValueObserver)

    fun removeObserver(observer: ValueObserver)
}
