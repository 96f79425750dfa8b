// CameraX's LiveDataObservable under this name is StateHolder's kind 1; liveData = its LiveData (primary).
package app.bridge

typealias LiveDataSource = StateHolder

val StateHolder.liveData: Any?
    get() = primary
