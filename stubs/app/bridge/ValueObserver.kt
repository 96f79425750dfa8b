// Stand-in for CameraX's Observable.Observer (CameraX is not served) under this name: onNewData.
package app.bridge

interface ValueObserver {
    fun onNewData(value: Any?)
}
