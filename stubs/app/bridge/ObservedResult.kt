// Stand-in for CameraX's LiveDataObservable.Result (CameraX is not served) under this name: value.
package app.bridge

interface ObservedResult {
    val value: Any?
}
